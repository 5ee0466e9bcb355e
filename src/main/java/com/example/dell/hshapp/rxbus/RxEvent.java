package com.example.dell.hshapp.rxbus;

/**
 * What RxBus.post sends: a code and a payload.
 */
public class RxEvent {

    private final int code;
    private final Object object;

    public RxEvent(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
