package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.LoginContract;
import com.example.dell.hshapp.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the login screen's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
