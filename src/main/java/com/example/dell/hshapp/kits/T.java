/*
 * Shows short toasts through a single eagerly created instance, using App.getInstance() as the
 * context so no Activity is referenced.
 */
package com.example.dell.hshapp.kits;

import android.widget.Toast;

import com.example.dell.hshapp.base.App;

/**
 * Toasts on the application context.
 */
public class T {

    private static final T INSTANCE = new T();

    public static T getInstance() {
        return INSTANCE;
    }

    public void showShort(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
