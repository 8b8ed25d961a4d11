package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of activity_detele_account. The toolbar is kept as its own nested binding, not
 * as a bare view.
 */
public final class DeleteAccountBinding implements c_2 {
  @l0_2
  public final ConstraintLayout rootView;

  @l0_2
  public final Button confirmButton;

  @l0_2
  public final SimpleToolbarBinding simpleToolbar;

  public DeleteAccountBinding(@l0_2 ConstraintLayout rootView, @l0_2 Button confirmButton,
      @l0_2 SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DeleteAccountBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DeleteAccountBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detele_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DeleteAccountBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = (Button) d_2.a(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // Looked up as a plain View because the nested bind below checks its type.
      View simpleToolbar = d_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // A missing child inside the toolbar is reported by SimpleToolbarBinding.bind with that
      // child's id, not by this method. The toolbar root must be a FrameLayout.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new DeleteAccountBinding((ConstraintLayout) rootView, confirmButton,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
