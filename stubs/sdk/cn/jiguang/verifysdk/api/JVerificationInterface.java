// Stand-in for the carrier one-click login SDK's entry point (cn.jiguang.verifysdk), which is not
// served here. Plain local behaviour: no carrier is asked; the token it hands out carries the
// number set with setSimNumber, which the backend replacement reads back.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class JVerificationInterface {
    public interface InitListener { void onResult(int code, String msg); }
    public interface PreLoginListener { void onResult(int code, String content, String msg); }

    public static final String OPERATOR = "CM";
    private static boolean auth, initialized, debug, stubFailure;
    private static String simNumber = "13800000000";
    private static JVerifyUIConfig uiConfig;

    /** Stand-in control: the number this device's SIM answers with (null or empty: no SIM). */
    public static void setSimNumber(String number) { simNumber = number; }

    /** Stand-in control for tests: true makes preLogin, getToken and loginAuth answer failure. */
    public static void setStubFailure(boolean failure) { stubFailure = failure; }

    /** The config LoginUtil set, with its custom views (the stand-in renders no auth page). */
    public static JVerifyUIConfig getCustomUIConfig() { return uiConfig; }

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
        if (!granted) initialized = false;
    }

    public static void setDebugMode(boolean enable) { debug = enable; }

    public static void init(Context context, InitListener listener) {
        initialized = auth;
        post(() -> listener.onResult(auth ? 8000 : 8001, auth ? "init success" : "privacy not authorized"));
    }

    public static boolean checkVerifyEnable(Context context) {
        return simNumber != null && !simNumber.isEmpty();
    }

    public static void clearPreLoginCache() {
        // No pre-login cache is kept by the stand-in.
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        boolean ok = ready();
        post(() -> listener.onResult(ok ? 7000 : 7001, ok ? "preLogin success" : "preLogin failed", OPERATOR));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        boolean ok = ready();
        String token = ok ? token() : "get token failed";
        post(() -> listener.onResult(ok ? 2000 : 2001, token, ok ? OPERATOR : "", ok ? "get token success" : "get token failed"));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        boolean ok = ready();
        String token = ok ? token() : "";
        post(() -> listener.onResult(ok ? 6000 : 6001, token, OPERATOR, ok ? "login success" : "fetch loginToken failed"));
    }

    public static void dismissLoginAuthActivity() {
        // The stand-in opens no auth page, so there is none to close.
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { uiConfig = config; }

    private static boolean ready() {
        return initialized && !stubFailure && checkVerifyEnable(null);
    }

    private static String token() {
        return "stub-" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(simNumber.getBytes(StandardCharsets.UTF_8));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
