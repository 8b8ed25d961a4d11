/*
 * Binds the item_vip_commit layout: three TextViews under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind. bind looks up each TextView by ID and throws
 * NullPointerException naming the first one that is absent. One of those IDs comes from a
 * library's R class instead of the app's own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VipCommitBinding implements androidx.viewbinding.ViewBinding
{
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView contentTv;

  /**
   * Looked up by the ID nickNameTv after contentTv, so when both are absent the exception reports
   * contentTv.
   */
  @NonNull public final TextView nickNameTv;

  @NonNull public final TextView titleView;

  public VipCommitBinding(
    @NonNull LinearLayout rootView,
    @NonNull TextView contentTv,
    @NonNull TextView nickNameTv,
    @NonNull TextView titleView
  ) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.nickNameTv = nickNameTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCommitBinding bind(
      @NonNull View view)
  {
    int elementID;

    elementID = R.id.contentTv;
    TextView contentTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (contentTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.nickNameTv;
    TextView nickNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (nickNameTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // This ID is taken from a library's R class rather than the app's, so the lookup matches
    // whichever child carries that ID value. The field is named titleView, while the ID is title.
    elementID = com.alipay.sdk.R.id.title;
    TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (titleView == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    return new VipCommitBinding(
        (LinearLayout) view,
        contentTv,
        nickNameTv,
        titleView
    );
  }

  @NonNull
  public static VipCommitBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent only supplies layout params. The explicit addView below attaches the view and
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.item_vip_commit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
