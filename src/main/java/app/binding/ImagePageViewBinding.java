/*
 * Binds the single-image page layout item_image_page_view_1. bind finds the ImageView
 * pagerImageView under a FrameLayout root and throws NullPointerException naming the ID if it is
 * absent. The inflate overloads build the tree and route its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImagePageViewBinding implements androidx.viewbinding.ViewBinding
{
  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView pagerImageView;

  public ImagePageViewBinding(
    @NonNull FrameLayout rootView,
    @NonNull ImageView pagerImageView
  ) {
    this.rootView = rootView;
    this.pagerImageView = pagerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePageViewBinding bind(
      @NonNull View view)
  {
    int elementID;

    elementID = R.id.pagerImageView;
    ImageView pagerImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (pagerImageView == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // A root that is not a FrameLayout throws ClassCastException here, after the child lookup has
    // already passed.
    return new ImagePageViewBinding(
        (FrameLayout) view,
        pagerImageView
    );
  }

  @NonNull
  public static ImagePageViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent serves only for layout params; attachment happens below and needs a non-null
    // parent when requested.
    View view = inflater.inflate(R.layout.item_image_page_view_1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
