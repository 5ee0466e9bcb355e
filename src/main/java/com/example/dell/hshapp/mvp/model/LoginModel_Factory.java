/*
 * Supplies LoginModel instances to Dagger: get() takes a DaoSession from the provider, builds the
 * model with it, and runs the model through the members injector before returning it.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final MembersInjector<LoginModel> loginModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.loginModelMembersInjector = loginModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LoginModel get() {
    // The session is fetched per call, so each new model gets whatever the provider returns at
    // that moment.
    return MembersInjectors.injectMembers(
        loginModelMembersInjector, new LoginModel(daoSessionProvider.get()));
  }

  /**
   * Static form of the constructor with the same two dependencies.
   */
  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new LoginModel_Factory(loginModelMembersInjector, daoSessionProvider);
  }
}
