/*
 * Gives every RouterCallback method an empty body, so subclasses override only the steps they need
 * and the rest do nothing.
 */
package com.example.dell.hshapp.router;

import android.app.Activity;

/**
 * Router callback for any Callbacks to help inherit
 */
public class SimpleRouterCallback implements RouterCallback {
    @Override public void onBefore(Activity currentActivity, Class<?> nextActivity) {}
    @Override public void onError(Activity currentActivity, Class<?> nextActivity, Throwable e) {}
    @Override public void onNext(Activity currentActivity, Class<?> nextActivity) {}
}
