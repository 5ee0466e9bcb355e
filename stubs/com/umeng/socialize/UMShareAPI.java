// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry serves:
// routes the platform app's result (its own request code; others are ignored) to the share waiting
// for it. A share started while another waits cancels the waiting one. Answers go through the
// main thread's queue.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class UMShareAPI {
    static final int REQUEST_CODE = 0x2F17;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private ShareAction waiting;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || waiting == null) return;
        ShareAction action = waiting;
        waiting = null;
        answer(action, resultCode, null);
    }

    void started(ShareAction action) {
        if (waiting != null) answer(waiting, 0, null);
        waiting = action;
    }

    void answer(ShareAction action, int resultCode, Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> action.answer(resultCode, error));
    }
}
