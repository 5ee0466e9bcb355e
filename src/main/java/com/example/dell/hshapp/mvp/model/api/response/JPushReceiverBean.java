package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Extra of a JPush notification: what to open (type) and where (url).
 */
public class JPushReceiverBean {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
