/*
 * Declares an activity-scoped component that exposes the Activity bound in ActivityModule and
 * depends on ApplicationComponent.
 */
package com.example.dell.hshapp.injector.component;

import android.app.Activity;

import com.example.dell.hshapp.injector.module.ActivityModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    Activity getActivity();
}
