// Stand-in for the carrier one-click login SDK's auth page activity (cn.jiguang.verifysdk), not served here.
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
