/*
 * Maps the search screen's View, passed to the constructor, and an injected SearchNewsModel onto
 * SearchNewsContract types under activity scope.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SearchNewsContract;
import com.example.dell.hshapp.mvp.model.SearchNewsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchNewsModule {
    private final SearchNewsContract.View view;

    public SearchNewsModule(SearchNewsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchNewsContract.View provideSearchNewsView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchNewsContract.Model provideSearchNewsModel(SearchNewsModel model){
        return model;
    }
}
