/*
 * Binds the web news screen's View, given at construction, and an injected NewsWebModel to
 * NewsWebContract, scoped per activity.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.NewsWebModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsWebModule {
    private final NewsWebContract.View view;

    public NewsWebModule(NewsWebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsWebContract.View  provideNewsWebView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    NewsWebContract.Model provideNewsWebModel(NewsWebModel model){
        return model;
    }
}
