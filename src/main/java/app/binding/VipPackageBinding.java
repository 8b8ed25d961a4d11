package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.item_vip_package. The root must be a RelativeLayout, with containerVip
 * a ConstraintLayout inside it.
 */
public final class VipPackageBinding implements f2.c_2
{
  @l0_2 public final RelativeLayout rootView;

  @l0_2 public final ConstraintLayout containerVip;

  @l0_2 public final TextView tvLimitedTime;

  @l0_2 public final TextView tvMostPopular;

  @l0_2 public final TextView tvPrice;

  @l0_2 public final TextView tvPricePerMonth;

  @l0_2 public final TextView tvVipType;

  public VipPackageBinding(
    @l0_2 RelativeLayout rootView,
    @l0_2 ConstraintLayout containerVip,
    @l0_2 TextView tvLimitedTime,
    @l0_2 TextView tvMostPopular,
    @l0_2 TextView tvPrice,
    @l0_2 TextView tvPricePerMonth,
    @l0_2 TextView tvVipType
  ) {
    this.rootView = rootView;
    this.containerVip = containerVip;
    this.tvLimitedTime = tvLimitedTime;
    this.tvMostPopular = tvMostPopular;
    this.tvPrice = tvPrice;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvVipType = tvVipType;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static VipPackageBinding bind(
      @l0_2 View view)
  {
    int elementID;

    // Lookups go in field order and stop at the first missing ID, so only one missing view is
    // reported per failure.
    elementID = R.id.containerVip;
    ConstraintLayout containerVip = (ConstraintLayout) f2.d_2.a(view, elementID);
    if (containerVip == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvLimitedTime;
    TextView tvLimitedTime = (TextView) f2.d_2.a(view, elementID);
    if (tvLimitedTime == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvMostPopular;
    TextView tvMostPopular = (TextView) f2.d_2.a(view, elementID);
    if (tvMostPopular == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvPrice;
    TextView tvPrice = (TextView) f2.d_2.a(view, elementID);
    if (tvPrice == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvPricePerMonth;
    TextView tvPricePerMonth = (TextView) f2.d_2.a(view, elementID);
    if (tvPricePerMonth == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvVipType;
    TextView tvVipType = (TextView) f2.d_2.a(view, elementID);
    if (tvVipType == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // Five TextView arguments share a type, so their order must follow the constructor exactly or
    // text lands in the wrong view.
    return new VipPackageBinding(
        (RelativeLayout) view,
        containerVip,
        tvLimitedTime,
        tvMostPopular,
        tvPrice,
        tvPricePerMonth,
        tvVipType
    );
  }

  @l0_2
  public static VipPackageBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached to keep the parent's layout params. Attaching is manual and needs a non-null
   * parent.
   */
  @l0_2
  public static VipPackageBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
