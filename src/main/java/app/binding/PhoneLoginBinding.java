/*
 * Gathers typed references to the twelve required children of a RelativeLayout-rooted layout that
 * has text fields, a CheckBox and several TextViews. inflate inflates without attaching, adds the
 * root to parent when asked, and calls bind. bind resolves the children in a fixed order, with ten
 * ids from the app's own R class and the last two from a library's R class. It builds the binding
 * only when all twelve are present; otherwise it throws with the resource name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout authCodeContainer;

  /**
   * The view under auth_code_et must be a TextInputEditText; a plain EditText there fails the cast
   * in bind.
   */
  @NonNull
  public final TextInputEditText authCodeEt;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView getAuthCodeTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText phoneEt;

  /**
   * This field and secondaryText are found through ids from a library's R class, not the app's.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public PhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agreeContainer,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull TextView agreementTv, @NonNull LinearLayout authCodeContainer,
      @NonNull TextInputEditText authCodeEt, @NonNull ImageView backIv,
      @NonNull TextView getAuthCodeTv, @NonNull TextView loginTv, @NonNull EditText phoneEt,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.agreeContainer = agreeContainer;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.authCodeContainer = authCodeContainer;
    this.authCodeEt = authCodeEt;
    this.backIv = backIv;
    this.getAuthCodeTv = getAuthCodeTv;
    this.loginTv = loginTv;
    this.phoneEt = phoneEt;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout root is returned for bind.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // id tracks the lookup under way. For example, if agreeContainer is found but agreement_cb is
    // not, the break leaves id at R.id.agreement_cb and the message names it.
    missingId: {
      id = R.id.agreeContainer;
      LinearLayout agreeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreement_cb;
      CheckBox agreementCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.auth_code_container;
      LinearLayout authCodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (authCodeContainer == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      TextInputEditText authCodeEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv;
      TextView getAuthCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // These two ids come from another package's R class. The layout must contain views that
      // carry those same integer ids, and a miss is reported under that package's resource name.
      id = com.alipay.sdk.R.id.text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.text2;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PhoneLoginBinding((RelativeLayout) rootView, agreeContainer, agreementCb,
          agreementLayout, agreementTv, authCodeContainer, authCodeEt, backIv, getAuthCodeTv,
          loginTv, phoneEt, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
