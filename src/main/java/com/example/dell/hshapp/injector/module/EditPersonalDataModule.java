/*
 * Binds the personal-data editing screen's contract: the View given to the constructor and a Model
 * interface backed by EditPersonalDataModel, both scoped to the activity component.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.EditPersonalDataModel;

import dagger.Provides;

@dagger.Module
public class EditPersonalDataModule {
    private final EditPersonalDataContract.View view;

    public EditPersonalDataModule(EditPersonalDataContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditPersonalDataContract.View provideEditPersonalDataView() {
        return view;
    }

    @ActivityScope
    @Provides
    EditPersonalDataContract.Model provideEditPersonalDataModel(EditPersonalDataModel model) {
        return model;
    }
}
