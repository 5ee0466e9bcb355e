/*
 * Activity-scoped component that pairs NewsWebModule with ApplicationComponent and exposes one
 * method that injects a NewsWebActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.NewsWebModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.NewsWebActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewsWebModule.class, dependencies = ApplicationComponent.class)
public interface NewsWebComponent {

    void inject(NewsWebActivity activity);

}
