/*
 * Ties the views of activity_vip_page to typed fields, including the included toolbar, which gets
 * its own SimpleToolbarBinding. inflate builds the layout without attaching it, adds it to parent
 * only on request, and hands the root to bind. bind looks up the seven children in field-name
 * order and stops at the first id it cannot find, reporting it by resource name in a
 * NullPointerException. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_vip_page. The toolbar is the included simple_toolbar, kept as
 * its own nested binding.
 */
public final class ActivityVipPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView allContentList;

  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView payText;

  @NonNull
  public final SimpleToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final RecyclerView vipPackagesList;

  public ActivityVipPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allContentList, @NonNull LinearLayout payButton,
      @NonNull TextView payText, @NonNull SimpleToolbarBinding toolbar,
      @NonNull LinearLayout topView, @NonNull TextView userAgreement,
      @NonNull RecyclerView vipPackagesList) {
    this.rootView = rootView;
    this.allContentList = allContentList;
    this.payButton = payButton;
    this.payText = payText;
    this.toolbar = toolbar;
    this.topView = topView;
    this.userAgreement = userAgreement;
    this.vipPackagesList = vipPackagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for the root's layout params; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error below, with id still
    // set to the missing view.
    missingId: {
      id = R.id.all_content_list;
      RecyclerView allContentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (allContentList == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayout payButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // The included layout is found by id simple_toolbar as a plain View and then bound on its
      // own; checks on the views inside the toolbar are left to SimpleToolbarBinding.bind.
      id = R.id.simple_toolbar;
      View toolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_ == null) {
        break missingId;
      }
      SimpleToolbarBinding toolbar = SimpleToolbarBinding.bind(toolbar_);

      id = R.id.top_view;
      LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.vip_packages_list;
      RecyclerView vipPackagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vipPackagesList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast needs a LinearLayout.
      return new ActivityVipPageBinding((LinearLayout) rootView, allContentList, payButton, payText,
          toolbar, topView, userAgreement, vipPackagesList);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.xy.loveKeyboard:id/pay_button when the pay button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
