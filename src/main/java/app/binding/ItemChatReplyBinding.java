package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A View binding for the {@code R.layout.item_chat_reply} layout resource.
 * <p>
 * This class provides direct access to the views in the layout.
 */
public final class ItemChatReplyBinding implements ViewBinding {

    // Root view is a LinearLayout for this item_chat_reply layout
    @NonNull
    public final LinearLayout rootView;

    /**
     * The {@code cp_btn} Button view of the chat reply.
     */
    @NonNull
    public final Button cpBtn;

    /**
     * The root LinearLayout, exposed as a separate field as well.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * A TextView that displays the chat reply's message.
     */
    @NonNull
    public final TextView tv;

    public ItemChatReplyBinding(@NonNull LinearLayout rootView, @NonNull Button cpBtn,
                                 @NonNull LinearLayout container, @NonNull TextView tv) {
        this.rootView = rootView;
        this.cpBtn = cpBtn;
        // bind passes the root itself as container, so container and rootView refer to the same
        // LinearLayout.
        this.container = container;
        this.tv = tv;
    }

    /**
     * Returns the root view of the layout, which is a LinearLayout in this case.
     *
     * @return the root view as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns a binding object for the inflated views.
     * This method is used to create a {@link ItemChatReplyBinding} instance.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent view in which the layout will be placed. Can be null.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return A new {@link ItemChatReplyBinding} instance with the bound views.
     */
    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout resource
        View root = inflater.inflate(R.layout.item_chat_reply, parent, false);

        // Optionally attach the inflated view to the parent if specified
        if (attachToParent) {
            // Only when attachToParent is true. parent is dereferenced here, so such callers must
            // supply one.
            parent.addView(root);
        }

        // Return the binding instance associated with the root view
        return bind(root);
    }

    /**
     * Inflates the layout without a parent container.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new {@link ItemChatReplyBinding} instance.
     */
    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views from the provided root view and initializes the binding instance.
     * <p>
     * This method is called after inflating the layout, and it binds the individual views
     * in the layout to the corresponding fields in this class.
     *
     * @param rootView The root view returned from LayoutInflater.
     * @return A new {@link ItemChatReplyBinding} instance with the views bound.
     * @throws NullPointerException If any required view is missing from the layout.
     */
    @NonNull
    public static ItemChatReplyBinding bind(@NonNull View rootView) {
        int id;  // This will hold the resource ID of each view during binding

        // Bind the child views of the layout
        missingId:
        {
            // The button is looked up first. If both it and the text view are missing, only the
            // button's ID is reported.
            id = R.id.cp_btn; // The ID for the Button view
            Button cpBtn = ViewBindings.findChildViewById(rootView, id);
            if (cpBtn == null) {
                break missingId;  // If the view is missing, skip to the error
            }

            // The cast runs before the text view is looked up. A root of another type fails with
            // ClassCastException here, not with the missing-ID message.
            LinearLayout container = (LinearLayout) rootView;  // This is already the root view, so cast it

            id = R.id.tv; // The ID for the TextView
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;  // If the TextView is missing, skip to the error
            }

            // Return a new binding instance with the linked views
            return new ItemChatReplyBinding((LinearLayout) rootView, cpBtn, container, tv);
        }

        // If any view is missing, throw an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. id names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
