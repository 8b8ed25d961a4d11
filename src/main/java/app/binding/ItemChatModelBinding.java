package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the {@code R.layout.item_chat_model} layout resource.
 * This class provides access to the views in the layout file and binds them to the class fields.
 * The {@link ItemChatModelBinding#inflate(LayoutInflater, ViewGroup, boolean)} method can
 * be used to inflate the layout and bind it to the class, while
 * {@link ItemChatModelBinding#bind(View)} allows binding the views to an existing root view.
 */
public final class ItemChatModelBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    /**
     * bind passes the same view for both parameters, so rootView and textView refer to one object.
     */
    public ItemChatModelBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    // Returns the root view of the layout (e.g., the containing TextView)
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout resource {@code R.layout.item_chat_model} and binds the views
     * to the class fields.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view group that will contain the inflated view (can be null).
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return A new {@link ItemChatModelBinding} instance that contains references to the layout views.
     */
    @NonNull
    public static ItemChatModelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout resource into a view
        View root = inflater.inflate(R.layout.item_chat_model, parent, false);
        // Optionally attach the view to the parent if specified
        if (attachToParent) {
            // Only on request. parent is dereferenced, so it must be non-null when attachToParent
            // is true.
            parent.addView(root);
        }
        // Bind the views to the class fields and return the binding object
        return bind(root);
    }

    /**
     * Convenience method for inflating the layout without attaching it to a parent view group.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new {@link ItemChatModelBinding} instance that contains references to the layout views.
     */
    @NonNull
    public static ItemChatModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views from an existing view (usually a root view) to the fields of this class.
     * This is useful when you have an already inflated layout and want to bind it to the class.
     *
     * @param rootView The root view from which the fields are retrieved.
     * @return A new {@link ItemChatModelBinding} instance.
     */
    @NonNull
    public static ItemChatModelBinding bind(@NonNull View rootView) {
        // Ensure that rootView is not null
        if (rootView == null) {
            // Casting null does not throw. Without this check, a null root would be stored in both
            // fields.
            throw new NullPointerException("rootView");
        }

        // Cast the root view to TextView (since this layout is a TextView)
        TextView textView = (TextView) rootView;
        // The layout root is itself the TextView, so there is no child lookup and no missing-ID
        // error. The cast throws ClassCastException if the root is some other type.
        return new ItemChatModelBinding((TextView) rootView, textView);
    }
}
