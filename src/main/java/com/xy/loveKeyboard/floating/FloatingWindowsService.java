/*
 * Shows a draggable overlay window above other apps that offers reply suggestions in a chosen
 * style. onCreate inflates the layout, adds it through WindowManager and wires dragging, a close
 * button that removes the overlay and stops the service, and a paste button that fills the input
 * box from the clipboard. loadStyleButtons fills a grid with one button per entry of styles;
 * tapping one redraws the grid with it highlighted and lists three placeholder replies, each with
 * a copy button. mFloatingView and mWindowManager are set in onCreate and must exist before any of
 * this runs.
 */
package com.xy.loveKeyboard.floating;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.xy.loveKeyboard.R;
import com.xy.loveKeyboard.utils.ScreenUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FloatingWindowsService
  extends Service
{
  /**
   * Eleven styles built once per service instance; their ids become the button ids and decide
   * which button is highlighted.
   */
  public List<ReplyStyle> styles = ReplyStyle.defaultStyles();
  public View mFloatingView;
  public WindowManager mWindowManager;
  
  public final void copyToClipboard(String text)
  {
    ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
    clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
  }
  
  /**
   * Returns the first clip item's text, or "no data" when there is no clipboard service, no
   * primary clip, no items, or a first item without text; only the first two cases also show a
   * toast.
   */
  public final String readClipboard()
  {
    ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
    if ((clipboardManager != null) && (clipboardManager.hasPrimaryClip()))
    {
      ClipData clip = clipboardManager.getPrimaryClip();
      if ((clip != null) && (clip.getItemCount() > 0))
      {
        CharSequence text = clip.getItemAt(0).getText();
        if (text != null) {
          return text.toString();
        }
        return "no data";
      }
      return "no data";
    }
    Toast.makeText(this, "Clipboard is empty", Toast.LENGTH_SHORT).show();
    return "no data";
  }
  
  /**
   * Rebuilds the whole grid from styles on each call and highlights the button whose id equals
   * selectedId; -1 matches no button, since the ids run from 1 to 11.
   */
  public final void loadStyleButtons(final int selectedId)
  {
    ViewGroup buttonGrid = mFloatingView.findViewById(R.id.btn_grid_layout);
    buttonGrid.removeAllViews();
    Iterator<ReplyStyle> iterator = styles.iterator();
    while (iterator.hasNext())
    {
      ReplyStyle style = iterator.next();
      Button styleButton = LayoutInflater.from(this).inflate(R.layout.item_fw_style_btns, null).findViewById(R.id.item_btn);
      styleButton.setText(style.getLabel());
      styleButton.setId(style.getId());
      Drawable heart = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_red_heart).mutate();
      // Icon side of 10 dp in pixels, for example density 2.75 gives (int) 27.5 = 27 px.
      int size = (int)(getResources().getDisplayMetrics().density * 10);
      heart.setBounds(0, 0, size, size);
      heart.setTintList(null);
      styleButton.setCompoundDrawables(heart, null, null, null);
      styleButton.setCompoundDrawablePadding(3);
      if (style.getId() == selectedId) {
        styleButton.setBackgroundColor(Color.parseColor("#ECE2FD"));
      }
      styleButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          Button clicked = (Button)view;
          // Redraws the grid so only the tapped style is highlighted; clicked still refers to the
          // old button, whose id and text are read below.
          loadStyleButtons(view.getId());
          LinearLayout replyGroup = mFloatingView.findViewById(R.id.reply_desc);
          replyGroup.removeAllViews();
          int i = 0;
          while (i < 3)
          {
            final LinearLayout replyLine = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_chat_reply, null).findViewById(R.id.cpy_chat_line);
            TextView replyText = replyLine.findViewById(R.id.tv);
            final int replyTextId = ("tv_" + clicked.getId() + i).hashCode();
            replyText.setId(replyTextId);
            replyText.setText(clicked.getText() + " 风格的建议回复_" + i);
            replyLine.findViewById(R.id.cp_btn).setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View copyButton)
              {
                TextView lineText = replyLine.findViewById(replyTextId);
                copyToClipboard(lineText.getText().toString());
              }
            });
            replyGroup.addView(replyLine);
            i += 1;
          }
        }
      });
      ((ViewGroup)styleButton.getParent()).removeView(styleButton);
      // The button was first detached from the layout it was inflated in, because addView rejects
      // a view that already has a parent.
      buttonGrid.addView(styleButton);
    }
  }
  
  @Override
  @Nullable
  public IBinder onBind(Intent intent)
  {
    // Returning null means no client can bind; the service runs only when started.
    return null;
  }
  
  @Override
  @SuppressLint({"ServiceCast"})
  public void onCreate()
  {
    super.onCreate();
    mWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    mFloatingView = LayoutInflater.from(this).inflate(R.layout.actitivy_floating_window, null);
    // Width is screen width minus 60 px; FLAG_NOT_TOUCH_MODAL lets touches outside the overlay
    // reach the windows behind it.
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ScreenUtils.getScreenWidth(this) - 60, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
        PixelFormat.TRANSLUCENT);
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    int screenWidth = ScreenUtils.getScreenWidth(this);
    int screenHeight = ScreenUtils.getScreenHeight(this);
    // Offsets from the top-left corner; for example a 1080 x 2400 screen gives x = 240 and y =
    // 600.
    layoutParams.x = (screenWidth / 2 - 300);
    layoutParams.y = (screenHeight / 4);
    mWindowManager.addView(mFloatingView, layoutParams);
    // Lets the floating window be dragged around the screen
    mFloatingView.setOnTouchListener(new View.OnTouchListener()
    {
      public int startParamX;
      public int startParamY;
      public float startRawX;
      public float startRawY;
      
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        // ACTION_DOWN records where the window and the finger started. ACTION_MOVE adds the
        // finger's travel since then to the start position; for example, start x 240 plus a 50 px
        // move to the right gives x 290.
        switch (event.getAction())
        {
        default: 
          return false;
        case MotionEvent.ACTION_DOWN: 
          startParamX = layoutParams.x;
          startParamY = layoutParams.y;
          startRawX = event.getRawX();
          startRawY = event.getRawY();
          return false;
        case MotionEvent.ACTION_MOVE: 
          layoutParams.x = (startParamX + (int)(event.getRawX() - startRawX));
          layoutParams.y = (startParamY + (int)(event.getRawY() - startRawY));
          mWindowManager.updateViewLayout(mFloatingView, layoutParams);
          return true;
        case MotionEvent.ACTION_UP: 
          // Consumes the release only when the window ended more than 3 px left of or above its
          // start; all other releases return false.
          return (startParamX - layoutParams.x > 3) || (startParamY - layoutParams.y > 3);
        }
      }
    });
    mFloatingView.findViewById(R.id.fw_close_btn).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Removes the overlay first, then stops the service; after this mFloatingView is no longer
        // attached to the window manager.
        mWindowManager.removeView(mFloatingView);
        stopSelf();
      }
    });
    mFloatingView.findViewById(R.id.floating_win_paste).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Puts the clipboard text, or "no data" when readClipboard finds none, into the input box.
        String str = readClipboard();
        ((EditText)mFloatingView.findViewById(R.id.editText1)).setText(str);
      }
    });
    // First draw, with no style highlighted.
    loadStyleButtons(-1);
  }
  
  @SuppressLint({"AppCompatCustomView"})
  public static class ReplyStyle
  {
    public int id;
    public String label;
    
    // Splits each "id:label" entry at the colon, so the second entry gives id 2; styles keep the
    // listed order.
    public static List<ReplyStyle> defaultStyles()
    {
      List<String> entries = Arrays.asList(new String[] { "1:智能回复", "2:高情商", "3:暧昧拉扯", "4:撩女生", "5:风趣幽默", "6:成熟稳重", "7:自信满满", "8:体贴暖男", "9:风流浪子", "10:调侃打趣", "11:跟班舔狗" });
      List<ReplyStyle> result = new ArrayList<>();
      Iterator<String> iterator = entries.iterator();
      while (iterator.hasNext())
      {
        String entry = iterator.next();
        ReplyStyle style = new ReplyStyle();
        style.setId(Integer.parseInt(entry.split(":")[0]));
        style.setLabel(entry.split(":")[1]);
        result.add(style);
      }
      return result;
    }
    
    public int getId()
    {
      return id;
    }
    
    public String getLabel()
    {
      return label;
    }
    
    public void setId(int id)
    {
      this.id = id;
    }
    
    public void setLabel(String label)
    {
      this.label = label;
    }
  }
}
