/*
 * Binds the search results screen's View, supplied when the module is built, and an injected
 * SearchNewsResultModel to the result contract, both activity-scoped.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.SearchNewsResultModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchNewsResultModule {
    private final SearchNewsResultContract.View view;

    /**
     * No other binding supplies this view, so Dagger needs the module instance passed to the
     * component's builder.
     */
    public SearchNewsResultModule(SearchNewsResultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchNewsResultContract.View provideSearchNewsResultView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchNewsResultContract.Model provideSearchNewsResultModel(SearchNewsResultModel model){
        return model;
    }
}
