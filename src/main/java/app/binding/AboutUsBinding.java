/*
 * Gives the about-us layout's views to callers as final typed fields, so they need no lookups of
 * their own. Both inflate overloads build the tree from R.layout.activity_about_us and pass its
 * root to bind. bind finds each required child by ID and throws on the first one that is absent.
 * bind can also be called directly on a view that was inflated elsewhere. getRoot returns the same
 * LinearLayout that bind received.
 */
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

public final class AboutUsBinding implements androidx.viewbinding.ViewBinding
{
  /**
   * This is the view handed to bind, cast to LinearLayout, so bind throws ClassCastException when
   * the layout root is any other type.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView bottomIcp;

  @NonNull public final ImageView ivBack;

  @NonNull public final LinearLayout privacyPolicy;

  @NonNull public final LinearLayout userAgreement;

  public AboutUsBinding(
    @NonNull LinearLayout rootView,
    @NonNull TextView bottomIcp,
    @NonNull ImageView ivBack,
    @NonNull LinearLayout privacyPolicy,
    @NonNull LinearLayout userAgreement
  ) {
    this.rootView = rootView;
    this.bottomIcp = bottomIcp;
    this.ivBack = ivBack;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding bind(
      @NonNull View view)
  {
    // Holds the ID currently being looked up, so the exception message names exactly the ID that
    // was missing. Lookups run in field order and stop at the first missing view, so later fields
    // are never searched in that case.
    int elementID;

    elementID = R.id.bottom_icp;
    // The cast only checks the type once a view is found. A view with this ID but of another class
    // fails with ClassCastException, not with the null check below.
    TextView bottomIcp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (bottomIcp == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.ivBack;
    ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (ivBack == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.privacyPolicy;
    LinearLayout privacyPolicy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (privacyPolicy == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.userAgreement;
    LinearLayout userAgreement = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (userAgreement == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    return new AboutUsBinding(
        (LinearLayout) view,
        bottomIcp,
        ivBack,
        privacyPolicy,
        userAgreement
    );
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the inflater has nothing to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
