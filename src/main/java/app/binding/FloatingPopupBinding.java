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

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of layout_floating_popup, each found once by bind and kept final. The
 * constructor does no lookups or null checks.
 */
public final class FloatingPopupBinding implements c_2 {
  @l0_2
  public final CardView rootView;

  @l0_2
  public final RecyclerView aiTextRv;

  @l0_2
  public final LinearLayout backView;

  @l0_2
  public final ImageView clearIv;

  @l0_2
  public final TextView contentTv;

  @l0_2
  public final ConstraintLayout copyView;

  @l0_2
  public final LinearLayout loadingContainer;

  @l0_2
  public final LVCircularRing loadingView;

  @l0_2
  public final RecyclerView modelsRv;

  /**
   * Kept as a plain View, so any view type with this id passes bind without a cast failing.
   */
  @l0_2
  public final View modelsRvContainer;

  @l0_2
  public final Button pastButton;

  @l0_2
  public final TextView tipTv;

  @l0_2
  public final ImageView useIv;

  public FloatingPopupBinding(@l0_2 CardView rootView, @l0_2 RecyclerView aiTextRv,
      @l0_2 LinearLayout backView, @l0_2 ImageView clearIv, @l0_2 TextView contentTv,
      @l0_2 ConstraintLayout copyView, @l0_2 LinearLayout loadingContainer,
      @l0_2 LVCircularRing loadingView, @l0_2 RecyclerView modelsRv,
      @l0_2 View modelsRvContainer, @l0_2 Button pastButton, @l0_2 TextView tipTv,
      @l0_2 ImageView useIv) {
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
  @l0_2
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @l0_2
  public static FloatingPopupBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FloatingPopupBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added below, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_floating_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FloatingPopupBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Lookups run in the order shown and the first miss is the one reported.
    missingId: {
      id = R.id.aiTextRv;
      RecyclerView aiTextRv = (RecyclerView) d_2.a(rootView, id);
      if (aiTextRv == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = (LinearLayout) d_2.a(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = (ImageView) d_2.a(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) d_2.a(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copyView;
      ConstraintLayout copyView = (ConstraintLayout) d_2.a(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = (LinearLayout) d_2.a(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LVCircularRing loadingView = (LVCircularRing) d_2.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.models_rv;
      RecyclerView modelsRv = (RecyclerView) d_2.a(rootView, id);
      if (modelsRv == null) {
        break missingId;
      }

      id = R.id.models_rv_container;
      View modelsRvContainer = d_2.a(rootView, id);
      if (modelsRvContainer == null) {
        break missingId;
      }

      id = R.id.pastButton;
      Button pastButton = (Button) d_2.a(rootView, id);
      if (pastButton == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = (TextView) d_2.a(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.useIv;
      ImageView useIv = (ImageView) d_2.a(rootView, id);
      if (useIv == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here instead of
      // the missing-view message.
      return new FloatingPopupBinding((CardView) rootView, aiTextRv, backView, clearIv, contentTv,
          copyView, loadingContainer, loadingView, modelsRv, modelsRvContainer, pastButton, tipTv,
          useIv);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
