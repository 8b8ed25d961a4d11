// Stand-in for the carrier one-click login SDK's auth page activity (com.cmic.gen.sdk), not served here.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
