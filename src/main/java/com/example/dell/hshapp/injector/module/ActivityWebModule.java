/*
 * Binds the web screen's contract: the View handed to the constructor and a Model interface backed
 * by ActivityWebModel, both scoped to the activity component.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ActivityWebContract;
import com.example.dell.hshapp.mvp.model.ActivityWebModel;

import dagger.Provides;

@dagger.Module
public class ActivityWebModule {
    private final ActivityWebContract.View view;

    public ActivityWebModule(ActivityWebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ActivityWebContract.View provideActivityWebView() {
        return view;
    }

    @ActivityScope
    @Provides
    ActivityWebContract.Model provideActivityWebModel(ActivityWebModel model) {
        return model;
    }
}
