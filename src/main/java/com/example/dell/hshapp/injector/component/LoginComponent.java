/*
 * Activity-scoped component using LoginModule and depending on ApplicationComponent; its only
 * method injects the members of a LoginActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.LoginModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = ApplicationComponent.class)
public interface LoginComponent {

    void inject(LoginActivity activity);

}
