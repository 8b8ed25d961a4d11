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
 * A view binding class for the {@code fragment_setting} layout resource.
 * <p>
 * This class provides access to the views defined in the {@code fragment_setting.xml} layout file.
 */
public final class FragmentSettingBinding implements ViewBinding {

    // The root view of the fragment, which is a LinearLayout in this case.
    @NonNull
    public final LinearLayout root;

    // UI components within the layout.
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView nickNameTv;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final LinearLayout rlDeleteAccount;
    @NonNull
    public final LinearLayout rlNickname;
    @NonNull
    public final LinearLayout rlPhone;
    @NonNull
    public final TextView tvLogout;

    /**
     * Constructor to initialize the binding.
     *
     * @param root            The root view, LinearLayout.
     * @param ivBack          The back button ImageView.
     * @param nickNameTv      The TextView for displaying the user's nickname.
     * @param phoneTv         The TextView for displaying the phone number.
     * @param rlDeleteAccount The LinearLayout for deleting the account.
     * @param rlNickname      The LinearLayout for handling nickname-related actions.
     * @param rlPhone         The LinearLayout for handling phone-related actions.
     * @param tvLogout        The TextView for logout action.
     */
    public FragmentSettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
                                   @NonNull TextView nickNameTv, @NonNull TextView phoneTv,
                                   @NonNull LinearLayout rlDeleteAccount,
                                   @NonNull LinearLayout rlNickname, @NonNull LinearLayout rlPhone,
                                   @NonNull TextView tvLogout) {
        // The arguments are stored without checks. bind calls this only after all seven child
        // lookups succeeded.
        this.root = root;
        this.ivBack = ivBack;
        this.nickNameTv = nickNameTv;
        this.phoneTv = phoneTv;
        this.rlDeleteAccount = rlDeleteAccount;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.tvLogout = tvLogout;
    }

    /**
     * Retrieves the root view of the layout (the LinearLayout).
     *
     * @return The root view, i.e., the LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@link FragmentSettingBinding} from a {@link LayoutInflater}, with an optional parent view.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent   The parent view to attach the newly inflated layout (can be null).
     * @param attachToParent Whether to attach the inflated layout to the parent view hierarchy.
     * @return A fully initialized {@link FragmentSettingBinding} instance.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can build layout params for the root, while
        // attaching is done explicitly below. This way the view is added at most once.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true, and parent is dereferenced here, so such callers
            // must pass a non-null parent.
            parent.addView(root);  // Attach the inflated view to the parent
        }
        return bind(root);  // Bind the views
    }

    /**
     * Inflates the {@link FragmentSettingBinding} from a {@link LayoutInflater} without a parent view.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A fully initialized {@link FragmentSettingBinding} instance.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container until a caller adds
        // it somewhere.
        return inflate(inflater, null, false);  // Inflate with no parent and no attach
    }

    /**
     * Binds the provided {@link View} to a new {@link FragmentSettingBinding} instance.
     *
     * @param rootView The root view to be bound.
     * @return A fully initialized {@link FragmentSettingBinding} instance.
     * @throws NullPointerException If any required view is missing from the given rootView.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // The ID used for each view binding
        int id;

        // Bind UI components using the IDs from the R class
        missingId:
        {
            // The lookups run in a fixed order, and the first null result breaks out of the block.
            // If several views are missing, only the earliest one in this order is reported.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nickNameTv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.rlDeleteAccount;
            LinearLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlDeleteAccount == null) {
                break missingId;
            }

            id = R.id.rlNickname;
            LinearLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rlPhone;
            LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            // Past this check every child is present. The return then casts the root to
            // LinearLayout, which throws ClassCastException if the layout root is another type.
            if (tvLogout == null) {
                break missingId;
            }

            // Return the bound instance if all required views are found
            return new FragmentSettingBinding((LinearLayout) rootView, ivBack, nickNameTv, phoneTv, rlDeleteAccount, rlNickname, rlPhone, tvLogout);
        }

        // If any required view is missing, throw an exception with the missing view's resource name
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. id holds the lookup that returned null, and its resource
        // name becomes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
