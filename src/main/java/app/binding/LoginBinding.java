/*
 * Binds a LinearLayout-rooted layout that holds one Button and three TextViews. inflate inflates
 * without attaching, adds the root to parent when asked, and calls bind. bind resolves the four
 * children in order and builds the binding, or throws with the resource name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names differ from the layout ids (btnLogin, tvPhoneNumber, tvPrivacyPolicy,
   * tvUserAgreement). If an id is renamed in the layout, the lookup in bind must change, not the
   * field.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView userAgreementText;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull TextView phoneNumberText, @NonNull TextView privacyPolicyText,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneNumberText = phoneNumberText;
    this.privacyPolicyText = privacyPolicyText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // id is reassigned before each search. For example, with btnLogin and tvPhoneNumber present
    // but tvPrivacyPolicy missing, the exception names tvPrivacyPolicy and tvUserAgreement is
    // never checked.
    missingId: {
      id = R.id.btnLogin;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView userAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginBinding((LinearLayout) rootView, loginButton, phoneNumberText,
          privacyPolicyText, userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
