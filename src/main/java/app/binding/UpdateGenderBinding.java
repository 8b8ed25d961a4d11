package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.actity_update_gender. It shares the gender, next button and toolbar IDs
 * with the register layout, without birthday or labels.
 */
public final class UpdateGenderBinding implements f2.c_2
{
  @l0_2 public final ConstraintLayout rootView;

  @l0_2 public final FrameLayout femaleButton;

  @l0_2 public final LinearLayout genderLayout;

  @l0_2 public final FrameLayout maleButton;

  @l0_2 public final Button nextButton;

  @l0_2 public final SimpleToolbarBinding toolbar;

  public UpdateGenderBinding(
    @l0_2 ConstraintLayout rootView,
    @l0_2 FrameLayout femaleButton,
    @l0_2 LinearLayout genderLayout,
    @l0_2 FrameLayout maleButton,
    @l0_2 Button nextButton,
    @l0_2 SimpleToolbarBinding toolbar
  ) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.genderLayout = genderLayout;
    this.maleButton = maleButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static UpdateGenderBinding bind(
      @l0_2 View view)
  {
    int elementID;

    elementID = R.id.femaleButton;
    FrameLayout femaleButton = (FrameLayout) f2.d_2.a(view, elementID);
    if (femaleButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.genderLayout;
    LinearLayout genderLayout = (LinearLayout) f2.d_2.a(view, elementID);
    if (genderLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.maleButton;
    FrameLayout maleButton = (FrameLayout) f2.d_2.a(view, elementID);
    if (maleButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.nextButton;
    Button nextButton = (Button) f2.d_2.a(view, elementID);
    if (nextButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // The toolbar include is resolved by R.id.simple_toolbar and wrapped in its own binding, which
    // checks its children too.
    elementID = R.id.simple_toolbar;
    SimpleToolbarBinding toolbar;
    {
      View toolbar_ = f2.d_2.a(view, elementID);
      if (toolbar_ == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }
      toolbar = SimpleToolbarBinding.bind(toolbar_);
    }

    // The root is cast to ConstraintLayout; a different root type in the layout throws
    // ClassCastException here.
    return new UpdateGenderBinding(
        (ConstraintLayout) view,
        femaleButton,
        genderLayout,
        maleButton,
        nextButton,
        toolbar
    );
  }

  @l0_2
  public static UpdateGenderBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Adds to the parent only when attachToParent is true, which requires a non-null parent.
   */
  @l0_2
  public static UpdateGenderBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.actity_update_gender, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
