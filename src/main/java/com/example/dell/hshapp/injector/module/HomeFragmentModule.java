/*
 * Binds the home fragment's contract: the View given to the constructor and a Model interface
 * backed by HomeFragmentModel, both scoped to the fragment component.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.HomeFragmentModel;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {

    private final HomeFragmentContract.View view;

    public HomeFragmentModule(HomeFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeFragmentContract.View provideHomeFragmentView() {
        return view;
    }

    @FragmentScope
    @Provides
    HomeFragmentContract.Model provideHomeFragmentModel(HomeFragmentModel model) {
        return model;
    }
}
