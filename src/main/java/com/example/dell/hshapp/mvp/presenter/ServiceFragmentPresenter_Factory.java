/*
 * Hands out ServiceFragmentPresenter objects. Each get builds a new presenter from whatever the
 * view and model providers return at that moment, then passes it through the members injector and
 * returns it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceFragmentPresenter_Factory implements Factory<ServiceFragmentPresenter> {
  /**
   * Used on every freshly constructed presenter; injectMembers returns the same object after
   * filling it.
   */
  private final MembersInjector<ServiceFragmentPresenter> serviceFragmentPresenterMembersInjector;
  private final Provider<ServiceFragmentContract.View> rootViewProvider;
  private final Provider<ServiceFragmentContract.Model> modelProvider;

  public ServiceFragmentPresenter_Factory(
      MembersInjector<ServiceFragmentPresenter> serviceFragmentPresenterMembersInjector,
      Provider<ServiceFragmentContract.View> rootViewProvider,
      Provider<ServiceFragmentContract.Model> modelProvider) {
    this.serviceFragmentPresenterMembersInjector = serviceFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceFragmentPresenter get() {
    // The providers are consulted on every call and no presenter is kept here. Any sharing of view
    // or model instances between calls comes only from how those providers are scoped.
    return MembersInjectors.injectMembers(
        serviceFragmentPresenterMembersInjector, new ServiceFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<ServiceFragmentPresenter> create(
      MembersInjector<ServiceFragmentPresenter> serviceFragmentPresenterMembersInjector,
      Provider<ServiceFragmentContract.View> rootViewProvider,
      Provider<ServiceFragmentContract.Model> modelProvider) {
    return new ServiceFragmentPresenter_Factory(serviceFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
