/*
 * Binds the Mine fragment's View, passed in at construction, and an injected MineFragmentModel to
 * their contract types, both fragment-scoped.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.MineFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineFragmentModule {
    private  final  MineFragmentContract.View view;
    /**
     * The view has no other source, so Dagger needs this module instance supplied when the
     * component is built.
     */
    public MineFragmentModule( MineFragmentContract.View view){
       this.view=view;

    }
    @FragmentScope
    @Provides
    MineFragmentContract.View provideMineFragmentView(){
        return this.view;
    }
    @FragmentScope
    @Provides
    MineFragmentContract.Model provideMineFragmentModel(MineFragmentModel model){
        return model;
    }
}
