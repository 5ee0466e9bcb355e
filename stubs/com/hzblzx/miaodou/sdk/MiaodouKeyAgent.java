// Stand-in for the Miaodou door-lock SDK's MiaodouKeyAgent (com.hzblzx.miaodou.sdk), which no
// registry serves. There is no lock hardware: the Java system property "miaodou.in_range" names the
// lock ids (comma-separated) that count as in range. scanDevices reports scaningDevices, then
// findAvaliableKey for the first key of keyList in range; openDoor of a key in range answers
// onComplete. Every other attempt ends in onError(type, code), after onError(type, code, key) when
// a key was tried. Callbacks come later on the main thread; j is the busy flag of an attempt, which
// the app clears by reflection.
package com.hzblzx.miaodou.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hzblzx.miaodou.sdk.core.bluetooth.MDActionListener;
import com.hzblzx.miaodou.sdk.core.model.MDVirtualKey;

import java.util.Arrays;
import java.util.List;

public class MiaodouKeyAgent {
    private static final String IN_RANGE_PROPERTY = "miaodou.in_range";
    private static final int TYPE_SCAN = 1, TYPE_OPEN = 2;
    private static final int ERR_BUSY = -1, ERR_NO_DEVICE = -2, ERR_OUT_OF_RANGE = -3;
    public static List<MDVirtualKey> keyList;
    private static boolean j;
    private static MDActionListener listener;
    private static Handler handler;

    public static void init(Context context) {
    }

    public static void registerBluetooth(Context context) {
    }

    /** Stops the attempt under way: its callbacks are dropped. */
    public static void unregisterMiaodouAgent() {
        j = false;
        handler().removeCallbacksAndMessages(null);
    }

    public static void setMDActionListener(MDActionListener actionListener) {
        listener = actionListener;
    }

    public static MDVirtualKey makeVirtualKey(Context context, String userId, String lockName, String community, String lockId) {
        MDVirtualKey key = new MDVirtualKey();
        key.pid = lockId;
        return key;
    }

    public static void scanDevices() {
        if (j) {
            post(() -> listener.onError(TYPE_SCAN, ERR_BUSY));
            return;
        }
        j = true;
        post(() -> listener.scaningDevices());
        if (keyList != null) {
            for (MDVirtualKey key : keyList) {
                if (inRange(key)) {
                    post(() -> listener.findAvaliableKey(key));
                    return;
                }
            }
        }
        j = false;
        post(() -> listener.onError(TYPE_SCAN, ERR_NO_DEVICE));
    }

    public static void openDoor(MDVirtualKey key) {
        j = false;
        if (inRange(key)) {
            post(() -> listener.onComplete(TYPE_OPEN, key));
        } else {
            post(() -> {
                listener.onError(TYPE_OPEN, ERR_OUT_OF_RANGE, key);
                listener.onError(TYPE_OPEN, ERR_OUT_OF_RANGE);
            });
        }
    }

    private static boolean inRange(MDVirtualKey key) {
        String ids = System.getProperty(IN_RANGE_PROPERTY, "");
        return key != null && key.pid != null && !key.pid.isEmpty() && Arrays.asList(ids.split("\\s*,\\s*")).contains(key.pid);
    }

    /** Runs the callback on the main thread with the listener set by then. */
    private static void post(Runnable callback) {
        handler().post(() -> {
            if (listener != null) callback.run();
        });
    }

    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
