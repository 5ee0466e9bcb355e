/*
 * Binds the feedback screen's contract: the View given to the constructor and a Model interface
 * backed by FeedbackModel, both activity-scoped.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.model.FeedbackModel;

import dagger.Provides;

@dagger.Module
public class FeedBackModule {
    private final FeedbackContract.View view;

    public FeedBackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        return view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }

}
