package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.AboutUsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the about-us screen's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class AboutUsModule {
    private final AboutUsContract.View view;

    public AboutUsModule(AboutUsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.View provideAboutUsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.Model provideAboutUsModel(AboutUsModel model) {
        return model;
    }
}
