/*
 * Ties the three views of activity_user_callback to typed fields. Either inflate overload builds
 * the layout and passes its root to bind. bind can also take a view tree inflated elsewhere: it
 * looks up each child by id, casts it and hands all of them to the constructor. The first id that
 * cannot be found stops the lookups and is named in a NullPointerException, so a binding never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_user_callback: back button, feedback text field and submit button.
 */
public final class ActivityUserCallbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText textInput;

  public ActivityUserCallbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView confirmButton, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed here, and parent only supplies layout params; attaching is done
    // below by addView. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCallbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so after a break it names the view that was missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserCallbackBinding((LinearLayout) rootView, backButton, confirmButton,
          textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
