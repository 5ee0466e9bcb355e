/*
 * Dagger factory that creates a new SplashModel on each get() call. It builds the model from a
 * fresh provider lookup of the DaoSession and then applies the members injector. create binds both
 * dependencies.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final MembersInjector<SplashModel> splashModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public SplashModel_Factory(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.splashModelMembersInjector = splashModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SplashModel get() {
    // The constructor runs before member injection, because the injector works on the finished
    // object.
    return MembersInjectors.injectMembers(
        splashModelMembersInjector, new SplashModel(daoSessionProvider.get()));
  }

  public static Factory<SplashModel> create(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new SplashModel_Factory(splashModelMembersInjector, daoSessionProvider);
  }
}
