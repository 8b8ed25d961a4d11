package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds view_cover_fast_login; its root FrameLayout and the single TextView loginByPwd are all it
 * exposes.
 */
public final class FastLoginCoverBinding implements c_2 {
  @l0_2
  public final FrameLayout rootView;

  @l0_2
  public final TextView loginByPwd;

  public FastLoginCoverBinding(@l0_2 FrameLayout rootView, @l0_2 TextView loginByPwd) {
    this.rootView = rootView;
    this.loginByPwd = loginByPwd;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FastLoginCoverBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FastLoginCoverBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_cover_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FastLoginCoverBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // The field loginByPwd is bound from the id login_by_pwd. A layout without that id makes
      // bind throw with its name.
      id = R.id.login_by_pwd;
      TextView loginByPwd = (TextView) d_2.a(rootView, id);
      if (loginByPwd == null) {
        break missingId;
      }

      return new FastLoginCoverBinding((FrameLayout) rootView, loginByPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
