package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the splash screen's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class SplashModule {
    private final SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel model) {
        return model;
    }
}
