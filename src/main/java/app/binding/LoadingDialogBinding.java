package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xy.loveKeyboard.R;
import com.xy.loveKeyboard.widgets.Loading.LVCircularRing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.fragment_loading_dialog} layout resource.
 * <p>
 * It is used to bind the {@code FrameLayout} root view and the {@code LVCircularRing} child view.
 */
public final class LoadingDialogBinding implements ViewBinding {

    /**
     * The root view of the layout, which is a {@code FrameLayout}.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * The circular loading indicator view, represented by {@code LVCircularRing}.
     */
    @NonNull
    public final LVCircularRing loadingView;

    /**
     * Both views are stored as given. bind calls this only after the ring lookup succeeded, so a
     * binding built through bind or inflate never holds a null ring.
     */
    public LoadingDialogBinding(@NonNull FrameLayout root, @NonNull LVCircularRing loadingView) {
        this.root = root;
        this.loadingView = loadingView;
    }

    /**
     * Provides access to the root {@code FrameLayout} of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@code LoadingDialogBinding} from a {@code LayoutInflater}, with optional parent view and attach-to-parent flag.
     *
     * @param inflater The layout inflater to use for inflating the layout.
     * @param parent   The parent view to attach the inflated view to. Can be null if not attaching.
     * @param attachToParent Whether to attach the inflated view to the parent layout.
     * @return A new {@code LoadingDialogBinding} instance bound to the inflated view.
     */
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, so the view is not added twice.
        View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent is dereferenced here, so callers
            // passing true must supply one.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the {@code LoadingDialogBinding} from a {@code LayoutInflater} with no parent view and no attach-to-parent.
     *
     * @param inflater The layout inflater to use for inflating the layout.
     * @return A new {@code LoadingDialogBinding} instance bound to the inflated view.
     */
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code View} to the {@code LoadingDialogBinding} instance.
     *
     * @param rootView The root view to bind to the binding class.
     * @return A new {@code LoadingDialogBinding} instance bound to the provided root view.
     * @throws NullPointerException if the loading view is missing from the root {@code View}.
     */
    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Bind the child views using the provided root view
        LVCircularRing loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        // Check if the loadingView is null, in case the layout does not contain the expected view
        if (loadingView == null) {
            // The resource name is used instead of the raw integer so the missing view can be
            // recognised in a crash message.
            String missingId = rootView.getResources().getResourceName(R.id.loading_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This runs only after the child lookup succeeds. The cast throws ClassCastException if
        // the layout root is not a FrameLayout.
        return new LoadingDialogBinding((FrameLayout) rootView, loadingView);
    }
}
