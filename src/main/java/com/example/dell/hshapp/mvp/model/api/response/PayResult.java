package com.example.dell.hshapp.mvp.model.api.response;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call. resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
