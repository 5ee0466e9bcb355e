/*
 * Collects extras into one Intent that the object owns; each put method and requestCode return the
 * same Router so calls can be chained. launch sets the target class that was given to to, then
 * starts the target from the stored Activity. to must therefore be called before launch. pop
 * simply finishes the given activity.
 */
package com.example.dell.hshapp.router;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Fluent start of an activity: Router.newIntent(from).to(X.class).putString(..).launch(). With a
 * requestCode the target is started for result.
 */
public class Router {

    private final Activity from;
    private final Intent intent = new Intent();
    private Class<?> to;
    /**
     * -1 means no result is wanted. Any value of 0 or more starts the target for result, so
     * requestCode(0) calls startActivityForResult with 0, while the default -1 calls
     * startActivity.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putString(String key, String value) {
        // A put with a key that is already used overwrites the earlier extra, even one of another
        // type.
        intent.putExtra(key, value);
        return this;
    }

    public Router putLong(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        intent.setClass(from, to);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }

    public static void pop(Activity activity) {
        activity.finish();
    }
}
