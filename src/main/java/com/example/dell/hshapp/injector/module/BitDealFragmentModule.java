/*
 * Binds the BitDeal fragment's contract: the View given to the constructor and a Model interface
 * backed by BitDealFragmentModel, both scoped to the fragment component.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.BitDealFragmentModel;

import dagger.Provides;

@dagger.Module
public class BitDealFragmentModule {
    private final BitDealFragmentContract.View view;

    public BitDealFragmentModule(BitDealFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BitDealFragmentContract.View provideBitDealFragmentView() {
        return view;
    }

    @FragmentScope
    @Provides
    BitDealFragmentContract.Model provideBitDealFragmentModel(BitDealFragmentModel model) {
        return model;
    }
}
