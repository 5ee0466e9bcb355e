package com.example.dell.hshapp.mvp.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Api/door/{wxddapi}: result 1 with the order's WeChat pay parameters, otherwise msg.
 */
public class WeChatPayBean {

    private Integer result;
    private String msg;
    private String order_no;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public Integer getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
