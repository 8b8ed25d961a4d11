package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.item_image_page_view_1. The layout root must be a FrameLayout, or the
 * cast in bind throws ClassCastException.
 */
public final class ImagePageViewBinding implements f2.c_2
{
  @l0_2 public final FrameLayout rootView;

  @l0_2 public final ImageView pagerImageView;

  public ImagePageViewBinding(
    @l0_2 FrameLayout rootView,
    @l0_2 ImageView pagerImageView
  ) {
    this.rootView = rootView;
    this.pagerImageView = pagerImageView;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ImagePageViewBinding bind(
      @l0_2 View view)
  {
    int elementID;

    elementID = R.id.pagerImageView;
    // A missing child throws with the resource name in the message, so a layout/binding mismatch
    // fails at bind time, not on later use.
    ImageView pagerImageView = (ImageView) f2.d_2.a(view, elementID);
    if (pagerImageView == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    return new ImagePageViewBinding(
        (FrameLayout) view,
        pagerImageView
    );
  }

  @l0_2
  public static ImagePageViewBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but attaches separately. attachToParent true
   * requires a non-null parent.
   */
  @l0_2
  public static ImagePageViewBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.item_image_page_view_1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
