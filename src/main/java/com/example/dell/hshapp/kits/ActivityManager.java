package com.example.dell.hshapp.kits;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in front (set by BaseActivity on resume, cleared on pause); null while the
 * app is in the background.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private WeakReference<Activity> current;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return current == null ? null : current.get();
    }

    public void setActivity(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }
}
