package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout resource {@link R.layout#item_ai_text}.
 * <p>
 * This class provides direct access to the views in the item_ai_text layout.
 */
public final class ItemAiTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnCopy;

    @NonNull
    public final TextView tvContent;

    // Constructor to initialize the ViewBinding instance
    public ItemAiTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCopy,
                              @NonNull TextView tvContent) {
        // Stored as given. bind calls this only after both child lookups succeeded.
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.tvContent = tvContent;
    }

    /**
     * Returns the root view of the item_ai_text layout, which is a {@link LinearLayout}.
     *
     * @return the root {@link LinearLayout} view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link R.layout#item_ai_text} layout file and returns the corresponding {@link ItemAiTextBinding} instance.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent The parent {@link ViewGroup} to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new {@link ItemAiTextBinding} instance.
     */
    @NonNull
    public static ItemAiTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout from the resource file
        View root = inflater.inflate(R.layout.item_ai_text, parent, false);

        // If attachToParent is true, attach the inflated view to the parent view
        if (attachToParent) {
            // Only on request. parent is dereferenced, so it must be non-null when attachToParent
            // is true.
            parent.addView(root);
        }

        // Bind the inflated root view to the binding instance
        return bind(root);
    }

    /**
     * Inflates the {@link R.layout#item_ai_text} layout file without a parent view.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new {@link ItemAiTextBinding} instance.
     */
    @NonNull
    public static ItemAiTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params until a caller adds it to a container,
        // for example a list row's parent.
        return inflate(inflater, null, false); // No parent or attach to parent
    }

    /**
     * Binds the given {@link View} to the {@link ItemAiTextBinding} instance.
     * This method looks for the necessary views (e.g., buttons, text views) within the layout and binds them to the corresponding fields.
     *
     * @param rootView The root view of the item_ai_text layout to bind to.
     * @return A new {@link ItemAiTextBinding} instance bound to the provided root view.
     * @throws NullPointerException If any required views are missing from the provided root view.
     */
    @NonNull
    public static ItemAiTextBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so the exception after the block can name the view
        // that was not found.
        int id;
        // A break jumps past the return inside the block, straight to the throw below.
        missingId:
        {
            // Find the copy button in the layout
            id = R.id.btn_copy;
            ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            // Find the text content view in the layout
            id = R.id.tv_content;
            // Looked up only if the copy button was found. If both are missing, the message names
            // the copy button.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Create a new instance of the binding class
            return new ItemAiTextBinding((LinearLayout) rootView, btnCopy, tvContent);
        }

        // If any views are missing, throw a NullPointerException indicating which ID is missing
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. A successful bind always returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
