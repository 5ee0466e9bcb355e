package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Reply of uploadPortrait, createFeedback and opendoor_log. result is an Integer here (1 = ok), unlike
 * HttpResult's String.
 */
public class UploadPortraitBean {

    private Integer result;
    private String msg;
    private String save_name;

    public Integer getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getSave_name() {
        return save_name;
    }
}
