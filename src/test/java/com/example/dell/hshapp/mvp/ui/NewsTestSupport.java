package com.example.dell.hshapp.mvp.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.dell.hshapp.kits.SharedPref;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the news screens' tests share: waiting for the main thread, a logged-in user, started screens, a pull-up. */
public final class NewsTestSupport {
    private NewsTestSupport() {
    }

    /** Runs the main thread's tasks one at a time until done, so passing states are seen too. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            if (looper.isIdle()) Thread.sleep(10);
            else looper.runOneTask();
        }
    }

    /** Registers a new user on the server and logs the app in as it (UID, as LoginActivity stores it). */
    public static String logInNewUser(String phone) {
        String uid = AccountTestSupport.newUser(phone);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("UID", uid);
        return uid;
    }

    /** The screen class of the next activity this one started. */
    public static Class<?> nextStarted(Activity activity) {
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    public static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows the list's adapter reports inserted from now on, as "start+count". */
    public static List<String> insertsOf(RecyclerView list) {
        List<String> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        return inserted;
    }

    /** A finger pulling the content up (load more when it shows its end). */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }
}
