/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up, and bind
 * only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FloatingToastBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FloatingToastBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the TextView root is returned, and it is added to parent below if
    // requested.
    View root = inflater.inflate(R.layout.layout_floating_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingToastBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException.
    return new FloatingToastBinding((TextView) rootView);
  }
}
