/*
 * Supplies EditPersonalDataModel instances to Dagger; each get() builds a new model with its empty
 * constructor and runs it through the members injector stored at construction.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditPersonalDataModel_Factory implements Factory<EditPersonalDataModel> {
  private final MembersInjector<EditPersonalDataModel> editPersonalDataModelMembersInjector;

  public EditPersonalDataModel_Factory(
      MembersInjector<EditPersonalDataModel> editPersonalDataModelMembersInjector) {
    this.editPersonalDataModelMembersInjector = editPersonalDataModelMembersInjector;
  }

  @Override
  public EditPersonalDataModel get() {
    // Injection is applied to the fresh instance before it is returned, so callers never see a
    // partly injected model.
    return MembersInjectors.injectMembers(
        editPersonalDataModelMembersInjector, new EditPersonalDataModel());
  }

  /**
   * Static form of the constructor, wrapping the given injector in a new factory.
   */
  public static Factory<EditPersonalDataModel> create(
      MembersInjector<EditPersonalDataModel> editPersonalDataModelMembersInjector) {
    return new EditPersonalDataModel_Factory(editPersonalDataModelMembersInjector);
  }
}
