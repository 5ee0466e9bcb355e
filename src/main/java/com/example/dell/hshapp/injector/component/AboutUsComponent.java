/*
 * Declares the component that injects an AboutUsActivity, using AboutUsModule bindings and
 * depending on ApplicationComponent within the activity scope.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.AboutUsModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.AboutUsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = ApplicationComponent.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);
}
