package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Reply of sendcode. status 1 means the code was sent; data carries the code and phone the login
 * screen checks the typed values against.
 */
public class SendCodeBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long code;
        private String phone;

        public long getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }
    }
}
