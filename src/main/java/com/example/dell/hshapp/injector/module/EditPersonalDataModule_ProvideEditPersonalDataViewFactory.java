/*
 * Hands out the EditPersonalDataContract.View stored in an EditPersonalDataModule, delegating
 * every get() call to provideEditPersonalDataView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPersonalDataModule_ProvideEditPersonalDataViewFactory
    implements Factory<EditPersonalDataContract.View> {
  private final EditPersonalDataModule module;

  public EditPersonalDataModule_ProvideEditPersonalDataViewFactory(
      EditPersonalDataModule module) {
    this.module = module;
  }

  @Override
  public EditPersonalDataContract.View get() {
    // A null view from the module throws a NullPointerException with this message, so a missing
    // view fails here instead of later in the activity.
    return Preconditions.checkNotNull(
        module.provideEditPersonalDataView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditPersonalDataContract.View> create(EditPersonalDataModule module) {
    return new EditPersonalDataModule_ProvideEditPersonalDataViewFactory(module);
  }
}
