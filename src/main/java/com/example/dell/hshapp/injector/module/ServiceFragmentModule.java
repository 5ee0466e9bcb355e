/*
 * Binds the service fragment's View, received in the constructor, and an injected
 * ServiceFragmentModel to ServiceFragmentContract under fragment scope.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;
import com.example.dell.hshapp.mvp.model.ServiceFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceFragmentModule {
    private final ServiceFragmentContract.View view;

    public ServiceFragmentModule(ServiceFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ServiceFragmentContract.View provideServiceFragmentView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    ServiceFragmentContract.Model provideServiceFragmentModel(ServiceFragmentModel model){
        return  model;
    }
}
