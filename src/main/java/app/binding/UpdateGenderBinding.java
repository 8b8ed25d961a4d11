/*
 * Exposes the actity_update_gender layout as typed fields: two frame-layout choice buttons, their
 * containing gender layout, a next button and a nested toolbar binding, all under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * by ID in field order and throws NullPointerException naming the first absent ID. The toolbar is
 * found as a plain view and wrapped by SimpleToolbarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UpdateGenderBinding implements androidx.viewbinding.ViewBinding
{
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout femaleButton;

  @NonNull public final LinearLayout genderLayout;

  @NonNull public final FrameLayout maleButton;

  @NonNull public final Button nextButton;

  /**
   * A nested binding built from the child with ID simple_toolbar, the same ID the register binding
   * uses for its toolbar.
   */
  @NonNull public final SimpleToolbarBinding toolbar;

  public UpdateGenderBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull FrameLayout femaleButton,
    @NonNull LinearLayout genderLayout,
    @NonNull FrameLayout maleButton,
    @NonNull Button nextButton,
    @NonNull SimpleToolbarBinding toolbar
  ) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.genderLayout = genderLayout;
    this.maleButton = maleButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateGenderBinding bind(
      @NonNull View view)
  {
    // Holds the current lookup's ID so that a failure message names exactly the view that was not
    // found.
    int elementID;

    elementID = R.id.femaleButton;
    FrameLayout femaleButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (femaleButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.genderLayout;
    LinearLayout genderLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (genderLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.maleButton;
    FrameLayout maleButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (maleButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.nextButton;
    Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (nextButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.simple_toolbar;
    SimpleToolbarBinding toolbar;
    {
      // The lookup returns a plain View, which is passed uncast to SimpleToolbarBinding.bind, and
      // the binding that call returns is what gets stored.
      View toolbar_ = androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
      if (toolbar_ == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }
      toolbar = SimpleToolbarBinding.bind(toolbar_);
    }

    // The cast to ConstraintLayout comes after all lookups, so a wrong root type surfaces as
    // ClassCastException only once every child exists.
    return new UpdateGenderBinding(
        (ConstraintLayout) view,
        femaleButton,
        genderLayout,
        maleButton,
        nextButton,
        toolbar
    );
  }

  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent is used only for layout params. Attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.actity_update_gender, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
