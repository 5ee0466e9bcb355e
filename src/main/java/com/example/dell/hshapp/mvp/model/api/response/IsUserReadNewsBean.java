/*
 * Holds one int flag, is_read, with a getter only; it reads 0 until filled.
 */
package com.example.dell.hshapp.mvp.model.api.response;

public class IsUserReadNewsBean {

    private int is_read;

    public int getIs_read() {
        return is_read;
    }
}
