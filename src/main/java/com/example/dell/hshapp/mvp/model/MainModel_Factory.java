/*
 * Supplies MainModel instances to Dagger: get() takes a DaoSession from the provider, passes it to
 * the constructor so the lock DAO can be obtained, and then runs member injection on the new
 * model.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final MembersInjector<MainModel> mainModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public MainModel_Factory(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.mainModelMembersInjector = mainModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public MainModel get() {
    // A fresh model and a fresh provider lookup happen on every call; this factory caches neither.
    return MembersInjectors.injectMembers(
        mainModelMembersInjector, new MainModel(daoSessionProvider.get()));
  }

  /**
   * Static form of the constructor with the same two dependencies.
   */
  public static Factory<MainModel> create(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new MainModel_Factory(mainModelMembersInjector, daoSessionProvider);
  }
}
