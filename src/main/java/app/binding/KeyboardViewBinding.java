package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.keyboard_view, whose root is a KeyboardView with no child lookups.
 */
public final class KeyboardViewBinding implements f2.c_2
{
  @l0_2 public final KeyboardView rootView;

  @l0_2 public final KeyboardView secondKeyboardView;

  public KeyboardViewBinding(
    @l0_2 KeyboardView rootView,
    @l0_2 KeyboardView secondKeyboardView
  ) {
    this.rootView = rootView;
    this.secondKeyboardView = secondKeyboardView;
  }

  @Override
  @l0_2
  public KeyboardView getRoot() {
    return rootView;
  }

  @l0_2
  public static KeyboardViewBinding bind(
      @l0_2 View view)
  {
    // The root is checked explicitly because no child lookup would otherwise fail first on a null
    // view.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root is the keyboard view itself, so both fields refer to it.
    KeyboardView rootView = (KeyboardView) view;
    return new KeyboardViewBinding(
        rootView,
        rootView
    );
  }

  @l0_2
  public static KeyboardViewBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the view is inflated unattached first.
   */
  @l0_2
  public static KeyboardViewBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
