package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;

/**
 * The layout's root is its only view, a TextView, so there are no children to look up.
 */
public final class FloatingToastBinding implements c_2 {
  @l0_2
  public final TextView rootView;

  public FloatingToastBinding(@l0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @l0_2
  public TextView getRoot() {
    return rootView;
  }

  @l0_2
  public static FloatingToastBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FloatingToastBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FloatingToastBinding bind(@l0_2 View rootView) {
    // Checked explicitly because no child lookup would fail first. A root that is not a TextView
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatingToastBinding((TextView) rootView);
  }
}
