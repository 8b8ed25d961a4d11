/*
 * Binds the item_vip_package layout under a RelativeLayout root: a ConstraintLayout container and
 * five TextViews. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the six children by ID in field order and throws NullPointerException naming the first
 * one missing. It then casts the root, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VipPackageBinding implements androidx.viewbinding.ViewBinding
{
  /**
   * This is the view given to bind, cast to RelativeLayout. A root of any other type throws
   * ClassCastException, after all six child lookups have run.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * Found by its own ID from the root, as are the TextViews. The lookups do not require those
   * TextViews to sit inside this container.
   */
  @NonNull public final ConstraintLayout containerVip;

  @NonNull public final TextView tvLimitedTime;

  @NonNull public final TextView tvMostPopular;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPricePerMonth;

  @NonNull public final TextView tvVipType;

  public VipPackageBinding(
    @NonNull RelativeLayout rootView,
    @NonNull ConstraintLayout containerVip,
    @NonNull TextView tvLimitedTime,
    @NonNull TextView tvMostPopular,
    @NonNull TextView tvPrice,
    @NonNull TextView tvPricePerMonth,
    @NonNull TextView tvVipType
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPackageBinding bind(
      @NonNull View view)
  {
    // Reused across the six lookups so that the exception names the specific ID that failed. For
    // example, if only tvPrice is absent, the message names tvPrice and the two IDs after it are
    // never searched.
    int elementID;

    elementID = R.id.containerVip;
    ConstraintLayout containerVip = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (containerVip == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvLimitedTime;
    // The null check only covers absence. A view with this ID that is not a TextView fails at the
    // cast instead.
    TextView tvLimitedTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (tvLimitedTime == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvMostPopular;
    TextView tvMostPopular = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (tvMostPopular == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvPrice;
    TextView tvPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (tvPrice == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvPricePerMonth;
    TextView tvPricePerMonth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (tvPricePerMonth == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.tvVipType;
    TextView tvVipType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (tvVipType == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // Every lookup has passed by here, so the only remaining failure is the root cast.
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

  @NonNull
  public static VipPackageBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent is passed only so the inflater can build layout params. Attachment is explicit
    // below and requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
