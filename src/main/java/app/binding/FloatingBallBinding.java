/*
 * Wraps layout_floating_ball, whose root CardView is the only bound view. inflate builds it
 * without attaching, adds it to parent only when asked, and returns bind's result. bind checks for
 * null itself, since there is no child lookup that would fail first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout_floating_ball, the round ball shown over other apps. It has no
 * bound children.
 */
public final class FloatingBallBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public FloatingBallBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine here, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a CardView, or the cast throws ClassCastException.
    return new FloatingBallBinding((CardView) rootView);
  }
}
