/*
 * Binds a FrameLayout-rooted toolbar layout with backIv, rightBtn, rightBtnText and titleTv
 * children; DeleteAccountBinding.bind also calls it for an included toolbar. inflate inflates
 * without attaching and calls bind. bind looks up the four children by id, reuses the root as the
 * toolbar field, and throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightBtnText;

  /**
   * This is the same instance as rootView. bind never looks it up by id, so it can never be the
   * missing view named in the exception.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView titleTv;

  public SimpleToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView rightBtn, @NonNull TextView rightBtnText, @NonNull FrameLayout toolbar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightBtn = rightBtn;
    this.rightBtnText = rightBtnText;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the FrameLayout root, which bind casts
    // twice.
    View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // The lookup order is back_iv, right_btn, right_btn_text, title_tv. If only title_tv is
    // missing, the root has already been cast to FrameLayout before the break, so a
    // non-FrameLayout root throws ClassCastException first.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      TextView rightBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      // The root layout itself doubles as the toolbar container.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first and fifth arguments are the same FrameLayout object.
      return new SimpleToolbarBinding((FrameLayout) rootView, backIv, rightBtn, rightBtnText,
          toolbar, titleTv);
    }
    // id still holds the last lookup tried, which is never the toolbar, because that step does no
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
