/*
 * Declares an activity-scoped injector that merges SplashModule bindings with those
 * ApplicationComponent exposes and writes them into a SplashActivity's @Inject members.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.SplashModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.SplashActivity;

import dagger.Component;

@Component(modules = SplashModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface SplashComponent {
    void inject(SplashActivity activity);
}
