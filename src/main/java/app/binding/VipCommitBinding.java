package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.item_vip_commit with a LinearLayout root.
 */
public final class VipCommitBinding implements f2.c_2
{
  @l0_2 public final LinearLayout rootView;

  @l0_2 public final TextView contentTv;

  @l0_2 public final TextView nickNameTv;

  @l0_2 public final TextView titleView;

  public VipCommitBinding(
    @l0_2 LinearLayout rootView,
    @l0_2 TextView contentTv,
    @l0_2 TextView nickNameTv,
    @l0_2 TextView titleView
  ) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.nickNameTv = nickNameTv;
    this.titleView = titleView;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static VipCommitBinding bind(
      @l0_2 View view)
  {
    int elementID;

    elementID = R.id.contentTv;
    TextView contentTv = (TextView) f2.d_2.a(view, elementID);
    if (contentTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.nickNameTv;
    TextView nickNameTv = (TextView) f2.d_2.a(view, elementID);
    if (nickNameTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // The title ID comes from com.alipay.sdk.R, not the app's R, so the layout must use that
    // library's id resource for this view.
    elementID = com.alipay.sdk.R.id.title;
    TextView titleView = (TextView) f2.d_2.a(view, elementID);
    if (titleView == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // All three text views must be found before the binding is built; the first missing one throws
    // and no binding is returned.
    return new VipCommitBinding(
        (LinearLayout) view,
        contentTv,
        nickNameTv,
        titleView
    );
  }

  @l0_2
  public static VipCommitBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, then added to the parent only when attachToParent is true, which needs a
   * non-null parent.
   */
  @l0_2
  public static VipCommitBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.item_vip_commit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
