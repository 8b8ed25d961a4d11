package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code fragment_vip_page.xml} layout.
 * <p>
 * This class provides type-safe access to the views within the {@code fragment_vip_page.xml} layout file.
 */
public final class FragmentVipPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout allContent;

    @NonNull
    public final LinearLayout btnPay;

    @NonNull
    public final LinearLayout icHomePageRightTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView openVipSecText;

    @NonNull
    public final TextView openVipText;

    @NonNull
    public final RecyclerView recyclerViewVipPackages;

    // Constructor that initializes the binding fields.
    public FragmentVipPageBinding(@NonNull RelativeLayout rootView,
                                   @NonNull LinearLayout allContent,
                                   @NonNull LinearLayout btnPay,
                                   @NonNull LinearLayout icHomePageRightTop,
                                   @NonNull ImageView ivBack,
                                   @NonNull TextView openVipSecText,
                                   @NonNull TextView openVipText,
                                   @NonNull RecyclerView recyclerViewVipPackages) {
        // Stored as given. bind reaches this only after all seven child lookups returned non-null
        // views.
        this.rootView = rootView;
        this.allContent = allContent;
        this.btnPay = btnPay;
        this.icHomePageRightTop = icHomePageRightTop;
        this.ivBack = ivBack;
        this.openVipSecText = openVipSecText;
        this.openVipText = openVipText;
        this.recyclerViewVipPackages = recyclerViewVipPackages;
    }

    /**
     * Returns the root view of the layout (the {@link RelativeLayout}).
     *
     * @return The root view of the binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code FragmentVipPageBinding} from a {@link LayoutInflater}, attaching the layout to the provided parent view if specified.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to. This can be null.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@code FragmentVipPageBinding}.
     */
    @NonNull
    public static FragmentVipPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout using the provided inflater
        View root = inflater.inflate(R.layout.fragment_vip_page, parent, false);

        // Optionally attach the inflated layout to the parent view
        if (attachToParent) {
            // Only when attachToParent is true. parent is dereferenced, so it must be supplied in
            // that case.
            parent.addView(root);
        }

        // Bind the views inside the layout
        return bind(root);
    }

    /**
     * Inflates the {@code FragmentVipPageBinding} from a {@link LayoutInflater} without a parent view.
     * <p>
     * This is a simplified version of the inflate method where the parent view is excluded.
     * </p>
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return A new instance of {@code FragmentVipPageBinding}.
     */
    @NonNull
    public static FragmentVipPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params for the root until some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds a root {@link View} to a {@code FragmentVipPageBinding} instance.
     * <p>
     * This method is responsible for finding the views within the provided root view and associating them with the corresponding fields in the binding class.
     * </p>
     *
     * @param rootView The root view to bind.
     * @return A new {@code FragmentVipPageBinding} instance.
     */
    @NonNull
    public static FragmentVipPageBinding bind(@NonNull View rootView) {
        // Initialize an ID variable to locate each view in the layout
        int id;

        // Bind the views to their respective IDs using ViewBindings
        missingId:
        {
            // Lookups run in this fixed order, and the first null result breaks out. With several
            // views missing, only the earliest is named, so reordering changes the reported ID.
            id = R.id.all_content;
            LinearLayout allContent = ViewBindings.findChildViewById(rootView, id);
            if (allContent == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // This ID is also looked up by the mine-page binding. Here it is searched for under
            // this rootView only.
            id = R.id.ic_home_page_right_top;
            LinearLayout icHomePageRightTop = ViewBindings.findChildViewById(rootView, id);
            if (icHomePageRightTop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.open_vip_sec_text;
            TextView openVipSecText = ViewBindings.findChildViewById(rootView, id);
            if (openVipSecText == null) {
                break missingId;
            }

            id = R.id.open_vip_text;
            TextView openVipText = ViewBindings.findChildViewById(rootView, id);
            if (openVipText == null) {
                break missingId;
            }

            id = R.id.recyclerViewVipPackages;
            RecyclerView recyclerViewVipPackages = ViewBindings.findChildViewById(rootView, id);
            // The last required child. After this check the return casts the root to
            // RelativeLayout, which throws ClassCastException if the layout root has another type.
            if (recyclerViewVipPackages == null) {
                break missingId;
            }

            // Return the new binding instance with all the found views
            return new FragmentVipPageBinding((RelativeLayout) rootView,
                    allContent,
                    btnPay,
                    icHomePageRightTop,
                    ivBack,
                    openVipSecText,
                    openVipText,
                    recyclerViewVipPackages);
        }

        // If a view is missing, throw a NullPointerException with the ID of the missing view
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. id still names the lookup that returned null, and the
        // resource name identifies that view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
