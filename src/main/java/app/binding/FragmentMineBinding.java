package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code R.layout.fragment_mine} layout resource.
 * <p>
 * It binds the layout's views to fields in the {@link FragmentMineBinding} class.
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * The root view, which is a {@code RelativeLayout} in this case.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Various views in the layout.
     * Each field corresponds to a specific view within the {@link R.layout#fragment_mine} layout.
     */
    @NonNull
    public final LinearLayout aboutUs;
    @NonNull
    public final LinearLayout ageContainer;
    @NonNull
    public final TextView ageTv;
    @NonNull
    public final Button btnOpenVip;
    @NonNull
    public final LinearLayout callback;
    @NonNull
    public final LinearLayout csLayout;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final LinearLayout icHomePageRightTop;
    @NonNull
    public final TextView ivUsername;
    @NonNull
    public final TextView sexTv;
    @NonNull
    public final LinearLayout videoTeach;
    @NonNull
    public final TextView vipDesc;

    /**
     * Constructor for the binding class.
     *
     * @param root               The root view for the binding class.
     * @param aboutUs            The "About Us" {@code LinearLayout}.
     * @param ageContainer       The age container {@code LinearLayout}.
     * @param ageTv              The TextView representing the age.
     * @param btnOpenVip         The button to open VIP.
     * @param callback           The callback {@code LinearLayout}.
     * @param csLayout           The {@code csLayout} {@code LinearLayout}.
     * @param genderLayout       The gender layout {@code LinearLayout}.
     * @param icHomePageRightTop The top-right icon layout {@code LinearLayout}.
     * @param ivUsername         The TextView for the username.
     * @param sexTv              The TextView for gender.
     * @param videoTeach         The video teaching layout {@code LinearLayout}.
     * @param vipDesc            The VIP description {@code TextView}.
     */
    public FragmentMineBinding(@NonNull RelativeLayout root, @NonNull LinearLayout aboutUs,
                                @NonNull LinearLayout ageContainer, @NonNull TextView ageTv,
                                @NonNull Button btnOpenVip, @NonNull LinearLayout callback,
                                @NonNull LinearLayout csLayout, @NonNull LinearLayout genderLayout,
                                @NonNull LinearLayout icHomePageRightTop, @NonNull TextView ivUsername,
                                @NonNull TextView sexTv, @NonNull LinearLayout videoTeach,
                                @NonNull TextView vipDesc) {
        // Each argument is stored as given. When called from bind, all twelve children were
        // already found, so none of these fields is null.
        this.root = root;
        this.aboutUs = aboutUs;
        this.ageContainer = ageContainer;
        this.ageTv = ageTv;
        this.btnOpenVip = btnOpenVip;
        this.callback = callback;
        this.csLayout = csLayout;
        this.genderLayout = genderLayout;
        this.icHomePageRightTop = icHomePageRightTop;
        this.ivUsername = ivUsername;
        this.sexTv = sexTv;
        this.videoTeach = videoTeach;
        this.vipDesc = vipDesc;
    }

    /**
     * Returns the root view for the binding.
     *
     * @return The root view of the binding, which is a {@code RelativeLayout}.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the binding instance from a {@link LayoutInflater} and optional parent view hierarchy.
     *
     * @param inflater The layout inflater to inflate the view.
     * @param parent   The parent view group (optional).
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The newly created {@link FragmentMineBinding} instance.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout resource into a View
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // The inflater got the parent only to build layout params and was told not to attach. The
        // view is added here only on request, and parent must then be non-null.
        if (attachToParent) {
            // If attachToParent is true, add the inflated view to the parent view
            parent.addView(root);
        }
        // Bind the inflated view
        return FragmentMineBinding.bind(root);
    }

    /**
     * Simplified inflate method without parent view.
     *
     * @param inflater The layout inflater to inflate the view.
     * @return The newly created {@link FragmentMineBinding} instance.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from. The root's
        // layout attributes take effect only once some caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing {@link View} to the {@link FragmentMineBinding} instance.
     *
     * @param rootView The root {@link View} to bind to the binding.
     * @return A new {@link FragmentMineBinding} instance bound to the given view.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Every failed check falls out of the nesting with
        // id still set to that lookup, so the exception below names the first view that was not
        // found.
        int id;
        // Check for missing views and bind them using the ViewBindings helper
        id = R.id.aboutUs;
        // The lookups are nested in a fixed order, and each runs only if every earlier one
        // returned a view. When several views are missing, only the earliest in this order is
        // reported, so reordering the lookups changes which ID appears in the message.
        LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
        if (aboutUs != null) {
            id = R.id.ageContainer;
            LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
            if (ageContainer != null) {
                id = R.id.ageTv;
                TextView ageTv = ViewBindings.findChildViewById(rootView, id);
                if (ageTv != null) {
                    id = R.id.btn_open_vip;
                    Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
                    if (btnOpenVip != null) {
                        id = R.id.callback;
                        LinearLayout callback = ViewBindings.findChildViewById(rootView, id);
                        if (callback != null) {
                            id = R.id.csLayout;
                            LinearLayout csLayout = ViewBindings.findChildViewById(rootView, id);
                            if (csLayout != null) {
                                id = R.id.genderLayout;
                                LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
                                if (genderLayout != null) {
                                    id = R.id.ic_home_page_right_top;
                                    LinearLayout icHomePageRightTop = ViewBindings.findChildViewById(rootView, id);
                                    if (icHomePageRightTop != null) {
                                        id = R.id.iv_username;
                                        TextView ivUsername = ViewBindings.findChildViewById(rootView, id);
                                        if (ivUsername != null) {
                                            id = R.id.sexTv;
                                            TextView sexTv = ViewBindings.findChildViewById(rootView, id);
                                            if (sexTv != null) {
                                                id = R.id.videoTeach;
                                                LinearLayout videoTeach = ViewBindings.findChildViewById(rootView, id);
                                                if (videoTeach != null) {
                                                    id = R.id.vip_desc;
                                                    TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
                                                    // Only when all twelve children are present is the
                                                    // root cast and the binding built. The cast throws
                                                    // ClassCastException if the layout root is not a
                                                    // RelativeLayout.
                                                    if (vipDesc != null) {
                                                        // All views found, now return a new instance of FragmentMineBinding
                                                        return new FragmentMineBinding((RelativeLayout) rootView, aboutUs, ageContainer, ageTv, btnOpenVip, callback, csLayout, genderLayout, icHomePageRightTop, ivUsername, sexTv, videoTeach, vipDesc);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If any view is missing, throw a NullPointerException with the ID of the missing view
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a failed check, never after a successful build. id still names the
        // lookup that returned null, and the resource name in the message identifies that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
