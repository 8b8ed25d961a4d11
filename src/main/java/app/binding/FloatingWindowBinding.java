/*
 * Exposes the seven required children of the actitivy_floating_window layout as typed fields under
 * a LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by ID in turn and throws NullPointerException naming the first ID it cannot
 * find. A binding is therefore returned only when every field is set. getRoot returns the root
 * that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.loveKeyboard.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FloatingWindowBinding implements androidx.viewbinding.ViewBinding
{
  /**
   * This is the view passed to bind, cast to LinearLayout, so a root of another type makes bind
   * throw ClassCastException.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btn1;

  /**
   * btnGridLayout and btn1 are found by separate ID lookups from the root. bind therefore does not
   * depend on btn1 sitting inside the grid.
   */
  @NonNull public final GridLayout btnGridLayout;

  @NonNull public final EditText editText1;

  @NonNull public final Button floatingWinPaste;

  @NonNull public final ImageView fwCloseBtn;

  @NonNull public final LinearLayout replyDesc;

  @NonNull public final TextView userDesc;

  public FloatingWindowBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button btn1,
    @NonNull GridLayout btnGridLayout,
    @NonNull EditText editText1,
    @NonNull Button floatingWinPaste,
    @NonNull ImageView fwCloseBtn,
    @NonNull LinearLayout replyDesc,
    @NonNull TextView userDesc
  ) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btnGridLayout = btnGridLayout;
    this.editText1 = editText1;
    this.floatingWinPaste = floatingWinPaste;
    this.fwCloseBtn = fwCloseBtn;
    this.replyDesc = replyDesc;
    this.userDesc = userDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowBinding bind(
      @NonNull View view)
  {
    // Reused for every lookup, so that when a lookup fails, the exception message carries the
    // resource name of that failing ID.
    int elementID;

    elementID = R.id.btn_1;
    // The null check only catches an absent view. A view with this ID that is not a Button fails
    // earlier, at the cast, with ClassCastException.
    Button btn1 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (btn1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.btn_grid_layout;
    GridLayout btnGridLayout = (GridLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (btnGridLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.editText1;
    EditText editText1 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (editText1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.floating_win_paste;
    Button floatingWinPaste = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (floatingWinPaste == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.fw_close_btn;
    ImageView fwCloseBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (fwCloseBtn == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.reply_desc;
    LinearLayout replyDesc = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (replyDesc == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.user_desc;
    TextView userDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, elementID);
    if (userDesc == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // All seven lookups have succeeded by this point. The cast of the root is the last step that
    // can still fail.
    return new FloatingWindowBinding(
        (LinearLayout) view,
        btn1,
        btnGridLayout,
        editText1,
        floatingWinPaste,
        fwCloseBtn,
        replyDesc,
        userDesc
    );
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Delegates with a null parent and attachToParent false, so the root gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent only supplies layout params here. The inflater never attaches, and the explicit
    // addView below does it when asked, so a true attachToParent needs a non-null parent.
    View view = inflater.inflate(R.layout.actitivy_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
