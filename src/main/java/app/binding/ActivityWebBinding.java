/*
 * Ties activity_web's included toolbar and its WebView to typed fields. inflate builds the layout
 * unattached, adds it to parent only when asked, and passes it to bind. bind finds the toolbar's
 * root by simple_toolbar, binds it separately, then finds web_view. The first missing id ends the
 * lookups with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_web: the included simple_toolbar and the page's WebView.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull SimpleToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_toolbar;
      View toolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_ == null) {
        break missingId;
      }
      SimpleToolbarBinding toolbar = SimpleToolbarBinding.bind(toolbar_);

      // id is reassigned before each lookup, so if this view is missing the error path after the
      // block reports it.
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new ActivityWebBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
