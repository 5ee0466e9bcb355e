/*
 * Supplies HomeFragmentPresenter instances: each get() takes a view and a model from the
 * providers, constructs a new presenter and runs the members injector over it before returning it.
 * The factory keeps no presenter of its own.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  /**
   * Performs member injection on each presenter after construction.
   */
  private final MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector;

  /**
   * Read once per get() call, giving the new presenter its view.
   */
  private final Provider<HomeFragmentContract.View> rootViewProvider;

  private final Provider<HomeFragmentContract.Model> modelProvider;

  public HomeFragmentPresenter_Factory(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
      Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<HomeFragmentContract.Model> modelProvider) {
    this.homeFragmentPresenterMembersInjector = homeFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        homeFragmentPresenterMembersInjector,
        new HomeFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<HomeFragmentPresenter> create(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
      Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<HomeFragmentContract.Model> modelProvider) {
    return new HomeFragmentPresenter_Factory(
        homeFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
