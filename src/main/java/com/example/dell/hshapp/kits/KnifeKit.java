/*
 * Forwards to ButterKnife.bind and returns its Unbinder, which the caller keeps to release the
 * bindings later.
 */
package com.example.dell.hshapp.kits;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
