/*
 * Holds the Activity passed in at construction and exposes it as an activity-scoped Activity
 * binding for any component that installs this module.
 */
package com.example.dell.hshapp.injector.module;

import android.app.Activity;

import com.example.dell.hshapp.injector.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScope
    @Provides
    Activity getActivity() {
        return mActivity;
    }

}
