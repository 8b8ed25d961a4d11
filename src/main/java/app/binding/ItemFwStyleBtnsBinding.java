package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code item_fw_style_btns} layout resource.
 * <p>
 * This binding class provides a type-safe reference to the views within the {@code item_fw_style_btns.xml} layout file.
 */
public final class ItemFwStyleBtnsBinding implements ViewBinding {

    // Root view for this layout (must be a LinearLayout)
    @NonNull
    public final LinearLayout rootView;

    // Button view from the layout
    @NonNull
    public final Button itemBtn;

    // Constructor to initialize bindings
    public ItemFwStyleBtnsBinding(@NonNull LinearLayout rootView, @NonNull Button itemBtn) {
        // Stored as given. bind calls this only after the button lookup succeeded.
        this.rootView = rootView;
        this.itemBtn = itemBtn;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new ItemFwStyleBtnsBinding instance.
     */
    @NonNull
    public static ItemFwStyleBtnsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed for layout params only, so the view is never added twice when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_fw_style_btns, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so callers passing true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout with a null parent and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new ItemFwStyleBtnsBinding instance.
     */
    @NonNull
    public static ItemFwStyleBtnsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views from the provided root view.
     *
     * @param rootView The root view to bind to the binding object.
     * @return A new ItemFwStyleBtnsBinding instance.
     */
    @NonNull
    public static ItemFwStyleBtnsBinding bind(@NonNull View rootView) {
        int id; // Temporary variable to hold view IDs
        missingId: // Label used to handle missing views
        {
            id = R.id.item_btn;  // Find the Button view by its ID
            Button itemBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemBtn == null) {
                // After this check the return casts the root to LinearLayout, which throws
                // ClassCastException if the layout root has another type.
                break missingId;  // If the Button is missing, go to the exception handler
            }

            // Return a new binding instance
            return new ItemFwStyleBtnsBinding((LinearLayout) rootView, itemBtn);
        }

        // Throw an exception if a required view is missing
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through the break, with id still set to the button's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
