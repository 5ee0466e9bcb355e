package com.example.dell.hshapp.router;

import android.app.Activity;

/**
 * Router interface for any Callbacks; extend
 * {@link SimpleRouterCallback} to override only the methods needed
 */
public interface RouterCallback {
    /**
     * Implementors must define all three; SimpleRouterCallback supplies empty versions.
     */
    void onBefore(Activity currentActivity, Class<?> nextActivity);
    void onError(Activity currentActivity, Class<?> nextActivity, Throwable e);
    void onNext(Activity currentActivity, Class<?> nextActivity);
}
