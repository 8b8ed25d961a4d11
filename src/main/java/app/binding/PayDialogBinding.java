package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A View binding class for the {@code fragment_pay_dialog} layout.
 */
public final class PayDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout alipayLl;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout wechatLl;

    /**
     * The views are stored as given. bind calls this only after all three child lookups returned
     * non-null views.
     */
    public PayDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alipayLl,
                             @NonNull ImageView closeIv, @NonNull LinearLayout wechatLl) {
        this.rootView = rootView;
        this.alipayLl = alipayLl;
        this.closeIv = closeIv;
        this.wechatLl = wechatLl;
    }

    /**
     * Returns the root view of the binding. This corresponds to the root layout in the
     * {@code fragment_pay_dialog.xml} file.
     *
     * @return the root {@code FrameLayout}.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code fragment_pay_dialog} layout and binds the views to this class.
     *
     * @param inflater   the {@link LayoutInflater} used to inflate the layout.
     * @param parent     the parent {@link ViewGroup} (may be null).
     * @param attachToParent whether the inflated layout should be attached to the parent.
     * @return the new {@link PayDialogBinding} instance.
     */
    @NonNull
    public static PayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout from the resource
        View root = inflater.inflate(R.layout.fragment_pay_dialog, parent, false);

        // Optionally attach the root view to the parent
        if (attachToParent) {
            // Only on request, and parent is dereferenced here, so it must be non-null when
            // attachToParent is true.
            parent.addView(root);
        }
        // Bind the inflated layout to this class
        return bind(root);
    }

    /**
     * Inflates the {@code fragment_pay_dialog} layout and binds the views to a new instance of this class.
     *
     * @param inflater the {@link LayoutInflater} used to inflate the layout.
     * @return the new {@link PayDialogBinding} instance.
     */
    @NonNull
    public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are generated for the root until a caller adds it to
        // a container.
        return inflate(inflater, null, false); // No parent or attach to parent
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PayDialogBinding}. This method
     * associates the views in the layout to their respective fields within the binding class.
     *
     * @param rootView the view to bind.
     * @return the new {@link PayDialogBinding} instance that is bound to the provided view.
     * @throws NullPointerException if the provided view is missing any required child views.
     */
    @NonNull
    public static PayDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up
        int id;

        // Bind the child views using the ID
        missingId: {
            // Each break leaves the labelled block with id still naming the view just looked up.
            // The throw below therefore reports the first missing view in this order.
            id = R.id.alipay_ll;
            LinearLayout alipayLl = ViewBindings.findChildViewById(rootView, id);
            if (alipayLl == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.wechat_ll;
            LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
            if (wechatLl == null) {
                break missingId;
            }

            // Create a new PayDialogBinding instance with the bound views
            return new PayDialogBinding((FrameLayout) rootView, alipayLl, closeIv, wechatLl);
        }

        // If any required views are missing, throw a NullPointerException with the missing ID
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. A successful bind returns from inside the block before
        // this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
