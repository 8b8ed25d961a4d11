/*
 * Opens an invisible activity that reads the clipboard text, broadcasts it within this app and
 * then closes itself. onCreate makes the window and system bars transparent and posts a task that
 * runs 100 ms later. That task sends the text as EXTRA_CLIPBOARD_TEXT in a CLIPBOARD_ACTION
 * intent, or shows a toast when there is no text. It then finishes the activity after another 100
 * ms.
 */
package com.xy.loveKeyboard.floating;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.xy.loveKeyboard.utils.UiState;

public class TransparentActivity
  extends Activity
{
  /**
   * Receivers must listen for this action and read the text from the EXTRA_CLIPBOARD_TEXT extra.
   */
  public static final String CLIPBOARD_ACTION = "com.xy.loveKeyboard.CLIPBOARD_CONTENT";
  public static final String EXTRA_CLIPBOARD_TEXT = "clipboard_text";
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setTheme(android.R.style.Theme_Translucent_NoTitleBar);
    UiState.UiHelper.setNavigationBarColor(getWindow(), Color.TRANSPARENT, true);
    UiState.UiHelper.setTransparentStatusBar(getWindow(), true);
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        if ((clipboardManager != null) && (clipboardManager.hasPrimaryClip()))
        {
          ClipData clip = clipboardManager.getPrimaryClip();
          // A clip with no items sends nothing and shows no toast; the toast appears only for a
          // first item without text or when there is no primary clip.
          if ((clip != null) && (clip.getItemCount() > 0))
          {
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null)
            {
              Intent intent = new Intent(CLIPBOARD_ACTION);
              // Limits delivery to receivers in this app's own package.
              intent.setPackage(getPackageName());
              intent.putExtra(EXTRA_CLIPBOARD_TEXT, text.toString());
              sendBroadcast(intent);
            }
            else
            {
              Toast.makeText(TransparentActivity.this, "剪贴板为空", Toast.LENGTH_SHORT).show();
            }
          }
        }
        else
        {
          Toast.makeText(TransparentActivity.this, "剪贴板为空", Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            finish();
          }
        }, 100L);
      }
    }, 100L);
  }
}
