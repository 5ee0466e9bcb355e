package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Envelope of every AES reply: result "1" means success, msg is the server's text, data the payload.
 */
public class HttpResult<T> {

    private String result;
    private String msg;
    private T data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
