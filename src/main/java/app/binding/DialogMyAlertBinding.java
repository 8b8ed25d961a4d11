/*
 * Ties the eight views of dialog_my_alert to typed fields under a FrameLayout root. inflate builds
 * the layout without attaching it, adds it to parent only when asked, and hands the root to bind.
 * bind looks up the children one id at a time in field-name order and stops at the first that is
 * absent, naming it in a NullPointerException. Only when all eight are found does it build the
 * binding. Setting texts, wiring the buttons and showing or hiding subInfoLayout are done by the
 * code that holds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of dialog_my_alert, the message dialog with title, message, optional sub
 * info, cancel/confirm buttons and a close button.
 */
public final class DialogMyAlertBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final LinearLayout subInfoLayout;

  @NonNull
  public final TextView title;

  public DialogMyAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull LinearLayout contentLayout,
      @NonNull TextView message, @NonNull TextView subInfo, @NonNull LinearLayout subInfoLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.message = message;
    this.subInfo = subInfo;
    this.subInfoLayout = subInfoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching, if asked, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAlertBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below may break out of this block; the statement after it runs only then, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      // subInfoLayout and subInfo are both required, so a layout without the sub info row fails to
      // bind even if the dialog never shows it.
      id = R.id.sub_info_layout;
      LinearLayout subInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subInfoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other root type throws ClassCastException here.
      return new DialogMyAlertBinding((FrameLayout) rootView, btnClose, cancel, confirm,
          contentLayout, message, subInfo, subInfoLayout, title);
    }
    // Runs only after a break; getResourceName turns the int id back into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
