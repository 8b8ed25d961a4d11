package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xy.loveKeyboard.R;

import d.l0_2;
import d.n0_2;

import f2.c_2;
import f2.d_2;

/**
 * Holds the views of activity_main: a BottomNavigationView and a FrameLayout under a
 * RelativeLayout root.
 */
public final class MainBinding implements c_2 {
  @l0_2
  public final RelativeLayout rootView;

  @l0_2
  public final BottomNavigationView bottomNavigation;

  @l0_2
  public final FrameLayout fragmentContainer;

  public MainBinding(@l0_2 RelativeLayout rootView,
      @l0_2 BottomNavigationView bottomNavigation, @l0_2 FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static MainBinding inflate(@l0_2 LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored during inflation, so sizing
    // comes from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MainBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MainBinding bind(@l0_2 View rootView) {
    // The first required child that cannot be found is reported by its resource name.
    int id;
    // bottom_navigation is checked first, so if both ids are missing the exception names
    // bottom_navigation.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) d_2.a(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new MainBinding((RelativeLayout) rootView, bottomNavigation, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
