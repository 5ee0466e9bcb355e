package com.example.dell.hshapp.base.api;

/**
 * What ApiSubscriber.onFail receives: any failure of the stream, keeping its message (for a
 * refused request, the server's msg).
 */
public class NetError extends Exception {

    public NetError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
