package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.activity_about_us with a LinearLayout root and four required children.
 */
public final class AboutUsBinding implements f2.c_2
{
  @l0_2 public final LinearLayout rootView;

  @l0_2 public final TextView bottomIcp;

  @l0_2 public final ImageView ivBack;

  @l0_2 public final LinearLayout privacyPolicy;

  @l0_2 public final LinearLayout userAgreement;

  public AboutUsBinding(
    @l0_2 LinearLayout rootView,
    @l0_2 TextView bottomIcp,
    @l0_2 ImageView ivBack,
    @l0_2 LinearLayout privacyPolicy,
    @l0_2 LinearLayout userAgreement
  ) {
    this.rootView = rootView;
    this.bottomIcp = bottomIcp;
    this.ivBack = ivBack;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static AboutUsBinding bind(
      @l0_2 View view)
  {
    int elementID;

    // Each required child is checked as soon as it is looked up, so a layout missing any ID cannot
    // produce a binding.
    elementID = R.id.bottom_icp;
    TextView bottomIcp = (TextView) f2.d_2.a(view, elementID);
    if (bottomIcp == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.ivBack;
    ImageView ivBack = (ImageView) f2.d_2.a(view, elementID);
    if (ivBack == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.privacyPolicy;
    LinearLayout privacyPolicy = (LinearLayout) f2.d_2.a(view, elementID);
    if (privacyPolicy == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.userAgreement;
    LinearLayout userAgreement = (LinearLayout) f2.d_2.a(view, elementID);
    if (userAgreement == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // The root cast assumes a LinearLayout; changing the layout's root type requires changing this
    // class too.
    return new AboutUsBinding(
        (LinearLayout) view,
        bottomIcp,
        ivBack,
        privacyPolicy,
        userAgreement
    );
  }

  @l0_2
  public static AboutUsBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, then added only when attachToParent is true, which needs a
   * non-null parent.
   */
  @l0_2
  public static AboutUsBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
