/*
 * Holds typed references to the views of the R.layout.activity_detele_account layout. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id, turns
 * the included toolbar into its own SimpleToolbarBinding, and only then builds the object. A
 * missing child ends bind with an exception, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public DeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. parent
    // only supplies layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.activity_detele_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id holding the child that failed. For
    // example, if confirmButton is found but simple_toolbar is absent, the message names
    // simple_toolbar.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeleteAccountBinding((ConstraintLayout) rootView, confirmButton,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
