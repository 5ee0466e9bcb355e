/*
 * Supplies EditPersonalDataContract.Model by asking modelProvider for an EditPersonalDataModel and
 * passing it through EditPersonalDataModule.provideEditPersonalDataModel, giving the interface
 * binding its concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.EditPersonalDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPersonalDataModule_ProvideEditPersonalDataModelFactory
    implements Factory<EditPersonalDataContract.Model> {
  private final EditPersonalDataModule module;

  private final Provider<EditPersonalDataModel> modelProvider;

  public EditPersonalDataModule_ProvideEditPersonalDataModelFactory(
      EditPersonalDataModule module, Provider<EditPersonalDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPersonalDataContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method again, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEditPersonalDataModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the model provider.
   */
  public static Factory<EditPersonalDataContract.Model> create(
      EditPersonalDataModule module, Provider<EditPersonalDataModel> modelProvider) {
    return new EditPersonalDataModule_ProvideEditPersonalDataModelFactory(module, modelProvider);
  }
}
