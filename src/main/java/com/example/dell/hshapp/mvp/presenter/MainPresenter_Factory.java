/*
 * Builds MainPresenter for dependency injection. get() creates a new presenter from the current
 * view and model providers, then passes it to the members injector before returning it. The create
 * method is a static way to call the constructor.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.MainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<MainContract.View> rootViewProvider;
  private final Provider<MainContract.Model> modelProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> rootViewProvider,
      Provider<MainContract.Model> modelProvider) {
    // Stores the injector and the two providers. Nothing is built until get() is called, and each
    // call returns a new presenter.
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> rootViewProvider,
      Provider<MainContract.Model> modelProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
