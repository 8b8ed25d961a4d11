/*
 * Exposes the actity_register layout as typed fields under a ConstraintLayout root. The fields are
 * a birthday button, two frame-layout choice buttons inside a gender layout, a next button, two
 * text labels and a nested toolbar binding. inflate builds the tree and passes it to bind. bind
 * resolves each child by ID in field order and throws NullPointerException naming the first
 * missing ID. The toolbar is resolved in two steps: first as a plain view, then through
 * SimpleToolbarBinding.bind.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RegisterBinding implements androidx.viewbinding.ViewBinding
{
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button birthdayButton;

  @NonNull public final FrameLayout femaleButton;

  @NonNull public final LinearLayout genderLayout;

  @NonNull public final FrameLayout maleButton;

  @NonNull public final Button nextButton;

  /**
   * This field holds a nested binding, not a view. It is built from the child with ID
   * simple_toolbar, so the field name and the ID differ.
   */
  @NonNull public final SimpleToolbarBinding toolbar;

  @NonNull public final TextView subtitleLabel;

  @NonNull public final TextView titleLabel;

  public RegisterBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button birthdayButton,
    @NonNull FrameLayout femaleButton,
    @NonNull LinearLayout genderLayout,
    @NonNull FrameLayout maleButton,
    @NonNull Button nextButton,
    @NonNull SimpleToolbarBinding toolbar,
    @NonNull TextView subtitleLabel,
    @NonNull TextView titleLabel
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding bind(
      @NonNull View view)
  {
    // Tracks the ID under lookup so the exception names the one that was missing. The lookups
    // before the failing one have already succeeded at that point.
    int elementID;

    elementID = R.id.birthdayButton;
    Button birthdayButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (birthdayButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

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
    // The toolbar is first found as a plain View with no cast. That view is then handed to
    // SimpleToolbarBinding.bind, which returns the nested binding stored in toolbar. Any failure
    // from that call comes after the five earlier lookups have already passed.
    SimpleToolbarBinding toolbar;
    {
      View toolbar_ = androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
      if (toolbar_ == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }
      toolbar = SimpleToolbarBinding.bind(toolbar_);
    }

    elementID = R.id.subtitleLabel;
    TextView subtitleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (subtitleLabel == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.titleLabel;
    TextView titleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (titleLabel == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
    // only after every child has been found.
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

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Delegates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent is passed only for layout params. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.actity_register, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
