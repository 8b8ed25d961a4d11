/*
 * Activity that only shows the floating-window layout, the same layout the service inflates into
 * its overlay.
 */
package com.xy.loveKeyboard.floating;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xy.loveKeyboard.R;

public class FloatingWindowsActivity
  extends AppCompatActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.actitivy_floating_window);
  }
}
