/*
 * Declares an activity-scoped injector that merges ShortcutModule bindings with those
 * ApplicationComponent exposes and writes them into a ShortcutActivity's @Inject members.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.ShortcutModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.ShortcutActivity;

import dagger.Component;

@Component(modules = ShortcutModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface ShortcutComponent {
    void inject(ShortcutActivity activity);
}
