package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds activity_service, exposing only the ImageView ivBack under a LinearLayout root.
 */
public final class ServiceBinding implements c_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageView ivBack;

  public ServiceBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ServiceBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ServiceBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ServiceBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // Only one lookup, so a break always reports ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the child lookup, so a wrong root type shows up only when
      // ivBack exists.
      return new ServiceBinding((LinearLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
