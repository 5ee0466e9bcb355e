/*
 * Supplies SplashPresenter objects. On each get it reads the view and model from the providers,
 * constructs a presenter with them, and runs member injection on it before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.SplashContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Fills injectable members of each new presenter; injectMembers returns that same instance.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<SplashContract.View> rootViewProvider;
  private final Provider<SplashContract.Model> modelProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> rootViewProvider,
      Provider<SplashContract.Model> modelProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashPresenter get() {
    // No presenter is stored, so each call returns a new one. Shared views or models between calls
    // come only from the providers' scoping.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> rootViewProvider,
      Provider<SplashContract.Model> modelProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
