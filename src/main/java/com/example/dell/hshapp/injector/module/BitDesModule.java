/*
 * Binds the BitDes screen's contract: the View given to the constructor and a Model interface
 * backed by BitDesModel, both activity-scoped.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.BitDesModel;

import dagger.Provides;

@dagger.Module
public class BitDesModule {
    private final BitDesContract.View view;

    public BitDesModule(BitDesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BitDesContract.View provideBitDesView() {
        return view;
    }

    @ActivityScope
    @Provides
    BitDesContract.Model provideBitDesModel(BitDesModel model) {
        return model;
    }
}
