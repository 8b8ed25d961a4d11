/*
 * Wraps the keyboard_view layout, whose root is itself a KeyboardView. Because of that, bind makes
 * no child lookups and only checks and casts the view it is given. The inflate overloads build
 * that layout and pass its root to bind.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class KeyboardViewBinding implements androidx.viewbinding.ViewBinding
{
  @NonNull public final KeyboardView rootView;

  @NonNull public final KeyboardView secondKeyboardView;

  public KeyboardViewBinding(
    @NonNull KeyboardView rootView,
    @NonNull KeyboardView secondKeyboardView
  ) {
    this.rootView = rootView;
    this.secondKeyboardView = secondKeyboardView;
  }

  @Override
  @NonNull
  public KeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewBinding bind(
      @NonNull View view)
  {
    // No ID lookup happens here, so this is the only presence check. A non-null view that is not a
    // KeyboardView still fails at the cast with ClassCastException.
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

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent is used only for layout params. Attachment is explicit below and needs a non-null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
