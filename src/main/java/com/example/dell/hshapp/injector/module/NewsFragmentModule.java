/*
 * Provides the news fragment's View, captured in the constructor, and binds NewsFragmentModel as
 * its Model, both under the fragment scope.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.NewsFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsFragmentModule {
    private final NewsFragmentContract.View view;

    public NewsFragmentModule( NewsFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NewsFragmentContract.View  provideNewsFragmentView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    NewsFragmentContract.Model provideNewsFragmentModel(NewsFragmentModel model){
        return model;
    }
}
