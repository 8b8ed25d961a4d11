package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.actity_register. The root must be a ConstraintLayout and it embeds the
 * simple toolbar layout.
 */
public final class RegisterBinding implements f2.c_2
{
  @l0_2 public final ConstraintLayout rootView;

  @l0_2 public final Button birthdayButton;

  @l0_2 public final FrameLayout femaleButton;

  @l0_2 public final LinearLayout genderLayout;

  @l0_2 public final FrameLayout maleButton;

  @l0_2 public final Button nextButton;

  @l0_2 public final SimpleToolbarBinding toolbar;

  @l0_2 public final TextView subtitleLabel;

  @l0_2 public final TextView titleLabel;

  public RegisterBinding(
    @l0_2 ConstraintLayout rootView,
    @l0_2 Button birthdayButton,
    @l0_2 FrameLayout femaleButton,
    @l0_2 LinearLayout genderLayout,
    @l0_2 FrameLayout maleButton,
    @l0_2 Button nextButton,
    @l0_2 SimpleToolbarBinding toolbar,
    @l0_2 TextView subtitleLabel,
    @l0_2 TextView titleLabel
  ) {
    this.rootView = rootView;
    this.birthdayButton = birthdayButton;
    this.femaleButton = femaleButton;
    this.genderLayout = genderLayout;
    this.maleButton = maleButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static RegisterBinding bind(
      @l0_2 View view)
  {
    int elementID;

    elementID = R.id.birthdayButton;
    Button birthdayButton = (Button) f2.d_2.a(view, elementID);
    if (birthdayButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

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

    // The included toolbar is found by R.id.simple_toolbar, the id on the include, and bound as
    // its own SimpleToolbarBinding. Renaming that id breaks this lookup.
    elementID = R.id.simple_toolbar;
    SimpleToolbarBinding toolbar;
    {
      View toolbar_ = f2.d_2.a(view, elementID);
      if (toolbar_ == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }
      // Nested bind applies the same missing-view checks to the toolbar's own children and may
      // throw from there.
      toolbar = SimpleToolbarBinding.bind(toolbar_);
    }

    elementID = R.id.subtitleLabel;
    TextView subtitleLabel = (TextView) f2.d_2.a(view, elementID);
    if (subtitleLabel == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.titleLabel;
    TextView titleLabel = (TextView) f2.d_2.a(view, elementID);
    if (titleLabel == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // Argument order must match the constructor; several parameters share a type, so a swap would
    // still compile.
    return new RegisterBinding(
        (ConstraintLayout) view,
        birthdayButton,
        femaleButton,
        genderLayout,
        maleButton,
        nextButton,
        toolbar,
        subtitleLabel,
        titleLabel
    );
  }

  @l0_2
  public static RegisterBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the view is added only after inflation without
   * attachment.
   */
  @l0_2
  public static RegisterBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.actity_register, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
