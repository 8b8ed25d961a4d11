// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), not served here. Nothing is paid: it
// answers that the user cancelled, unless a test's own setStubResult call sets another status.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String stubStatus, stubMemo;

    public PayTask(Activity activity) {
    }

    /** Stand-in control for tests only: the status and memo payV2 answers; null status restores unpaid. */
    public static void setStubResult(String resultStatus, String memo) {
        stubStatus = resultStatus;
        stubMemo = memo;
    }

    /** Answers resultStatus, memo and result; result echoes the order string only when paid (9000). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = stubStatus != null ? stubStatus : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", stubStatus != null ? stubMemo : "用户中途取消");
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
