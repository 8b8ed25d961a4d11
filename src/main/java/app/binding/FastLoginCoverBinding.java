/*
 * Binds the single required TextView of a FrameLayout-rooted layout. inflate creates the layout
 * and passes its root to bind, which finds the child by id and either builds the binding or throws
 * with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastLoginCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView loginByPwd;

  public FastLoginCoverBinding(@NonNull FrameLayout rootView, @NonNull TextView loginByPwd) {
    this.rootView = rootView;
    this.loginByPwd = loginByPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastLoginCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastLoginCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.view_cover_fast_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastLoginCoverBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // There is only one lookup, so a break here always reports login_by_pwd.
    missingId: {
      id = R.id.login_by_pwd;
      TextView loginByPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginByPwd == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FastLoginCoverBinding((FrameLayout) rootView, loginByPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
