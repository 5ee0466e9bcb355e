/*
 * Default model that observes its owner's lifecycle. On ON_DESTROY it logs and unregisters itself;
 * its IModel teardown method does nothing.
 */
package com.example.dell.hshapp.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.example.dell.hshapp.kits.L;

import javax.inject.Inject;

/**
 * 基类
 */

public class BaseModel implements IModel, LifecycleObserver {
    protected String tag = getClass().getSimpleName();

    @Inject
    public BaseModel() {

    }

    /**
     * BasePresenter.onStart registers this observer; removing it here means the owner keeps no
     * reference to the model after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){
        L.e(tag, "onDestroy");
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onDestroy() {
    }
}
