package com.example.dell.hshapp.kits;

import android.util.Log;

/**
 * Error-level log. Any value is accepted, null included (logged as "null").
 */
public class L {

    private static final String TAG = "hshapp";

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
