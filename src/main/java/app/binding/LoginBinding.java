package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of activity_login. Field names differ from layout ids, e.g. loginButton is bound
 * from btnLogin, so search the layout by id, not by field name.
 */
public final class LoginBinding implements c_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final Button loginButton;

  @l0_2
  public final TextView phoneNumberText;

  @l0_2
  public final TextView privacyPolicyText;

  @l0_2
  public final TextView userAgreementText;

  public LoginBinding(@l0_2 LinearLayout rootView, @l0_2 Button loginButton,
      @l0_2 TextView phoneNumberText, @l0_2 TextView privacyPolicyText,
      @l0_2 TextView userAgreementText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneNumberText = phoneNumberText;
    this.privacyPolicyText = privacyPolicyText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LoginBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LoginBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach; the root is added below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LoginBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // Each id is set before its lookup so a break reports the first missing view. The root must be
    // a LinearLayout or the cast on return throws.
    missingId: {
      id = R.id.btnLogin;
      Button loginButton = (Button) d_2.a(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberText = (TextView) d_2.a(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView privacyPolicyText = (TextView) d_2.a(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView userAgreementText = (TextView) d_2.a(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, loginButton, phoneNumberText,
          privacyPolicyText, userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
