// Stand-in for the carrier one-click login SDK's result listener (cn.jiguang.verifysdk), not served here.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator, String msg);
}
