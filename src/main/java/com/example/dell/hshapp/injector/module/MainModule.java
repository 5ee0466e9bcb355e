package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the main screen's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class MainModule {
    private final MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
