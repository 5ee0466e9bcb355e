/*
 * Declares the activity-scoped component that injects a BitDesActivity using BitDesModule bindings
 * and depends on ApplicationComponent.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.BitDesModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.BitDesActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BitDesModule.class, dependencies = ApplicationComponent.class)
public interface BitDesComponent {
    void inject(BitDesActivity activity);
}
