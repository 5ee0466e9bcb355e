/*
 * Supplies EditPersonalDataPresenter instances: get() reads the view and model providers, builds a
 * new presenter from them and runs the members injector on it before returning it. Every call
 * yields a separate presenter, and this class holds only the three collaborators passed in.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPersonalDataPresenter_Factory implements Factory<EditPersonalDataPresenter> {
  /**
   * Applies member injection to each presenter after its constructor has run.
   */
  private final MembersInjector<EditPersonalDataPresenter> editPersonalDataPresenterMembersInjector;
  private final Provider<EditPersonalDataContract.View> rootViewProvider;
  private final Provider<EditPersonalDataContract.Model> modelProvider;

  public EditPersonalDataPresenter_Factory(
      MembersInjector<EditPersonalDataPresenter> editPersonalDataPresenterMembersInjector,
      Provider<EditPersonalDataContract.View> rootViewProvider,
      Provider<EditPersonalDataContract.Model> modelProvider) {
    this.editPersonalDataPresenterMembersInjector = editPersonalDataPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPersonalDataPresenter get() {
    // Construction comes first so the injector receives a fully built object, and the value
    // returned is the injected presenter.
    return MembersInjectors.injectMembers(
        editPersonalDataPresenterMembersInjector,
        new EditPersonalDataPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<EditPersonalDataPresenter> create(
      MembersInjector<EditPersonalDataPresenter> editPersonalDataPresenterMembersInjector,
      Provider<EditPersonalDataContract.View> rootViewProvider,
      Provider<EditPersonalDataContract.Model> modelProvider) {
    return new EditPersonalDataPresenter_Factory(
        editPersonalDataPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
