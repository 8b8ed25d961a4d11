package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the single child pageText of page_layout, whose root must be a FrameLayout.
 */
public final class PageLayoutBinding implements c_2 {
  @l0_2
  public final FrameLayout rootView;

  @l0_2
  public final TextView pageText;

  public PageLayoutBinding(@l0_2 FrameLayout rootView, @l0_2 TextView pageText) {
    this.rootView = rootView;
    this.pageText = pageText;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PageLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PageLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PageLayoutBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // With one lookup, a break here can only mean pageText is absent, and the exception names it.
    missingId: {
      id = R.id.pageText;
      TextView pageText = (TextView) d_2.a(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      return new PageLayoutBinding((FrameLayout) rootView, pageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
