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

import d.l0_2;
import d.n0_2;

/**
 * View holder for R.layout.actitivy_floating_window. The root must be a LinearLayout and all seven
 * child IDs must exist.
 */
public final class FloatingWindowBinding implements f2.c_2
{
  @l0_2 public final LinearLayout rootView;

  @l0_2 public final Button btn1;

  @l0_2 public final GridLayout btnGridLayout;

  @l0_2 public final EditText editText1;

  @l0_2 public final Button floatingWinPaste;

  @l0_2 public final ImageView fwCloseBtn;

  @l0_2 public final LinearLayout replyDesc;

  @l0_2 public final TextView userDesc;

  public FloatingWindowBinding(
    @l0_2 LinearLayout rootView,
    @l0_2 Button btn1,
    @l0_2 GridLayout btnGridLayout,
    @l0_2 EditText editText1,
    @l0_2 Button floatingWinPaste,
    @l0_2 ImageView fwCloseBtn,
    @l0_2 LinearLayout replyDesc,
    @l0_2 TextView userDesc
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
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FloatingWindowBinding bind(
      @l0_2 View view)
  {
    int elementID;

    // Each lookup reassigns elementID before its check, so the error message names the view that
    // was actually missing.
    elementID = R.id.btn_1;
    Button btn1 = (Button) f2.d_2.a(view, elementID);
    if (btn1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.btn_grid_layout;
    GridLayout btnGridLayout = (GridLayout) f2.d_2.a(view, elementID);
    if (btnGridLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.editText1;
    EditText editText1 = (EditText) f2.d_2.a(view, elementID);
    if (editText1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.floating_win_paste;
    Button floatingWinPaste = (Button) f2.d_2.a(view, elementID);
    if (floatingWinPaste == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.fw_close_btn;
    ImageView fwCloseBtn = (ImageView) f2.d_2.a(view, elementID);
    if (fwCloseBtn == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.reply_desc;
    LinearLayout replyDesc = (LinearLayout) f2.d_2.a(view, elementID);
    if (replyDesc == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    elementID = R.id.user_desc;
    TextView userDesc = (TextView) f2.d_2.a(view, elementID);
    if (userDesc == null) { throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(elementID))); }

    // The root view itself is the binding's root; only the children are looked up.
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

  @l0_2
  public static FloatingWindowBinding inflate(@l0_2 LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params. A true attachToParent needs a non-null
   * parent or addView throws.
   */
  @l0_2
  public static FloatingWindowBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.actitivy_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
