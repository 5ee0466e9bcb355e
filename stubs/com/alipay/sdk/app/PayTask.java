// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No payment
// happens: payV2 always answers unpaid (resultStatus "6001", cancelled by the user) in the
// resultStatus/result/memo map form. Only a test may make it answer paid ("9000"), by setting the
// private static boolean field paid by reflection.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "cancelled");
        return result;
    }
}
