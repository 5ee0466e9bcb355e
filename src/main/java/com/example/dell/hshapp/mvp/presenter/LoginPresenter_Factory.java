/*
 * Builds LoginPresenter for dependency injection. get() creates a new presenter from the current
 * view and model providers, then passes it to the members injector before returning it. The create
 * method is a static way to call the constructor.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> rootViewProvider;
  private final Provider<LoginContract.Model> modelProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider,
      Provider<LoginContract.Model> modelProvider) {
    // Stores the injector and the two providers. They are only read when get() is called, so every
    // call builds a fresh presenter.
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider,
      Provider<LoginContract.Model> modelProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
