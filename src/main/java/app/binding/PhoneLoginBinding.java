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

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of activity_phone_login. Field names often differ from ids, e.g. primaryText is
 * bound from text, so look views up by id.
 */
public final class PhoneLoginBinding implements c_2 {
  @l0_2
  public final RelativeLayout rootView;

  @l0_2
  public final LinearLayout agreeContainer;

  @l0_2
  public final CheckBox agreementCb;

  @l0_2
  public final LinearLayout agreementLayout;

  @l0_2
  public final TextView agreementTv;

  @l0_2
  public final LinearLayout authCodeContainer;

  @l0_2
  public final TextInputEditText authCodeEt;

  @l0_2
  public final ImageView backIv;

  @l0_2
  public final TextView getAuthCodeTv;

  @l0_2
  public final TextView loginTv;

  @l0_2
  public final EditText phoneEt;

  @l0_2
  public final TextView primaryText;

  @l0_2
  public final TextView secondaryText;

  /**
   * No null checks here; only bind ensures every field refers to a found view.
   */
  public PhoneLoginBinding(@l0_2 RelativeLayout rootView, @l0_2 LinearLayout agreeContainer,
      @l0_2 CheckBox agreementCb, @l0_2 LinearLayout agreementLayout,
      @l0_2 TextView agreementTv, @l0_2 LinearLayout authCodeContainer,
      @l0_2 TextInputEditText authCodeEt, @l0_2 ImageView backIv,
      @l0_2 TextView getAuthCodeTv, @l0_2 TextView loginTv, @l0_2 EditText phoneEt,
      @l0_2 TextView primaryText, @l0_2 TextView secondaryText) {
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
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PhoneLoginBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PhoneLoginBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached. attachToParent true adds the root to parent afterwards and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PhoneLoginBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // id tracks the lookup in progress so the exception after the block names the first view not
    // found. The order here decides which one is reported.
    missingId: {
      id = R.id.agreeContainer;
      LinearLayout agreeContainer = (LinearLayout) d_2.a(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreement_cb;
      CheckBox agreementCb = (CheckBox) d_2.a(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = (LinearLayout) d_2.a(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = (TextView) d_2.a(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.auth_code_container;
      LinearLayout authCodeContainer = (LinearLayout) d_2.a(rootView, id);
      if (authCodeContainer == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      TextInputEditText authCodeEt = (TextInputEditText) d_2.a(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = (ImageView) d_2.a(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv;
      TextView getAuthCodeTv = (TextView) d_2.a(rootView, id);
      if (getAuthCodeTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = (TextView) d_2.a(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) d_2.a(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // This id and text2 come from another package's R class, not the app's own, so the layout
      // must give these two views those ids.
      id = com.alipay.sdk.R.id.text;
      TextView primaryText = (TextView) d_2.a(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // Both of these lookups run only after all the app's own ids pass, so a missing phone_et is
      // reported before either of them.
      id = com.alipay.sdk.R.id.text2;
      TextView secondaryText = (TextView) d_2.a(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This is checked only here, after every child lookup has
      // passed.
      return new PhoneLoginBinding((RelativeLayout) rootView, agreeContainer, agreementCb,
          agreementLayout, agreementTv, authCodeContainer, authCodeEt, backIv, getAuthCodeTv,
          loginTv, phoneEt, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
