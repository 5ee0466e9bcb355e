/*
 * Declares the activity-scoped component that injects an ActivityWebActivity from
 * ActivityWebModule bindings, with ApplicationComponent as its parent dependency.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.ActivityWebModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.ActivityWebActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityWebModule.class, dependencies = ApplicationComponent.class)
public interface ActivityWebComponent {
    void inject(ActivityWebActivity activity);
}
