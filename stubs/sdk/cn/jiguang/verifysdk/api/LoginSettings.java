// Stand-in for the carrier one-click login SDK's login settings (cn.jiguang.verifysdk), not served here.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public void setAuthPageEventListener(AuthPageEventListener listener) { this.authPageEventListener = listener; }
}
