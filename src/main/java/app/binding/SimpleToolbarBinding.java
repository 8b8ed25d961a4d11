package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of simple_toolbar. DeleteAccountBinding also binds it from a child view, so
 * rootView may be a nested view, not an inflated root.
 */
public final class SimpleToolbarBinding implements c_2 {
  @l0_2
  public final FrameLayout rootView;

  @l0_2
  public final ImageView backIv;

  @l0_2
  public final ImageView rightBtn;

  @l0_2
  public final TextView rightBtnText;

  @l0_2
  public final FrameLayout toolbar;

  @l0_2
  public final TextView titleTv;

  public SimpleToolbarBinding(@l0_2 FrameLayout rootView, @l0_2 ImageView backIv,
      @l0_2 ImageView rightBtn, @l0_2 TextView rightBtnText, @l0_2 FrameLayout toolbar,
      @l0_2 TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightBtn = rightBtn;
    this.rightBtnText = rightBtnText;
    // toolbar and rootView refer to the same FrameLayout instance.
    this.toolbar = toolbar;
    this.titleTv = titleTv;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static SimpleToolbarBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static SimpleToolbarBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static SimpleToolbarBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) d_2.a(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = (ImageView) d_2.a(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      TextView rightBtnText = (TextView) d_2.a(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      // The root layout itself doubles as the toolbar container.
      FrameLayout toolbar = (FrameLayout) rootView;

      // The FrameLayout cast above has already run, so a root of another type throws
      // ClassCastException even if title_tv is missing. Until this line id still holds
      // right_btn_text.
      id = R.id.title_tv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new SimpleToolbarBinding((FrameLayout) rootView, backIv, rightBtn, rightBtnText,
          toolbar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
