package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.WelfareFragmentModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the welfare tab's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class WelfareFragmentModule {
    private final WelfareFragmentContract.View view;

    public WelfareFragmentModule(WelfareFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WelfareFragmentContract.View provideWelfareFragmentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    WelfareFragmentContract.Model provideWelfareFragmentModel(WelfareFragmentModel model) {
        return model;
    }
}
