/*
 * Collects typed references to the twelve required children of a CardView-rooted layout, among
 * them a custom LVCircularRing and two RecyclerViews. inflate creates the view tree without
 * attaching it, adds it to a parent when asked, then defers to bind. bind checks the children one
 * at a time in a fixed order and builds the binding only when every one is found. The first absent
 * id stops the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;
import com.xy.loveKeyboard.widgets.Loading.LVCircularRing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatingPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView aiTextRv;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout copyView;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * This is a custom view type, so the view under loading_view must be an LVCircularRing for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LVCircularRing loadingView;

  @NonNull
  public final RecyclerView modelsRv;

  /**
   * Typed as a plain View, so bind applies no cast and any view type under models_rv_container is
   * accepted.
   */
  @NonNull
  public final View modelsRvContainer;

  @NonNull
  public final Button pastButton;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView useIv;

  /**
   * Arguments are stored as given; going through bind is what ensures none of them is null.
   */
  public FloatingPopupBinding(@NonNull CardView rootView, @NonNull RecyclerView aiTextRv,
      @NonNull LinearLayout backView, @NonNull ImageView clearIv, @NonNull TextView contentTv,
      @NonNull ConstraintLayout copyView, @NonNull LinearLayout loadingContainer,
      @NonNull LVCircularRing loadingView, @NonNull RecyclerView modelsRv,
      @NonNull View modelsRvContainer, @NonNull Button pastButton, @NonNull TextView tipTv,
      @NonNull ImageView useIv) {
    this.rootView = rootView;
    this.aiTextRv = aiTextRv;
    this.backView = backView;
    this.clearIv = clearIv;
    this.contentTv = contentTv;
    this.copyView = copyView;
    this.loadingContainer = loadingContainer;
    this.loadingView = loadingView;
    this.modelsRv = modelsRv;
    this.modelsRvContainer = modelsRvContainer;
    this.pastButton = pastButton;
    this.tipTv = tipTv;
    this.useIv = useIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_floating_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPopupBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // id always holds the lookup in progress. For example, if the first five children exist but
    // loading_container does not, the break leaves id at R.id.loading_container and the remaining
    // six lookups never run.
    missingId: {
      id = R.id.aiTextRv;
      RecyclerView aiTextRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiTextRv == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copyView;
      ConstraintLayout copyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // If a view under this id is found but is not an LVCircularRing, the cast throws
      // ClassCastException instead of the missing-view exception.
      LVCircularRing loadingView = (LVCircularRing) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.models_rv;
      RecyclerView modelsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (modelsRv == null) {
        break missingId;
      }

      id = R.id.models_rv_container;
      View modelsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelsRvContainer == null) {
        break missingId;
      }

      id = R.id.pastButton;
      Button pastButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pastButton == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.useIv;
      ImageView useIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (useIv == null) {
        break missingId;
      }

      // Views are passed in the constructor's parameter order, which is also the lookup order. The
      // root cast requires a CardView.
      return new FloatingPopupBinding((CardView) rootView, aiTextRv, backView, clearIv, contentTv,
          copyView, loadingContainer, loadingView, modelsRv, modelsRvContainer, pastButton, tipTv,
          useIv);
    }
    // getResourceName turns the int id into a qualified name for the message. It runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
