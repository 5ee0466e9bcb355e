/*
 * Supplies HomeFragmentModel instances to Dagger: get() pulls a DaoSession from the provider,
 * passes it to the constructor, then runs the new model through the members injector.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final MembersInjector<HomeFragmentModel> homeFragmentModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public HomeFragmentModel_Factory(
      MembersInjector<HomeFragmentModel> homeFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.homeFragmentModelMembersInjector = homeFragmentModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeFragmentModel get() {
    // The provider is asked on every call, so whether separate models share one session depends on
    // how that provider is bound.
    return MembersInjectors.injectMembers(
        homeFragmentModelMembersInjector, new HomeFragmentModel(daoSessionProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same two dependencies.
   */
  public static Factory<HomeFragmentModel> create(
      MembersInjector<HomeFragmentModel> homeFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new HomeFragmentModel_Factory(homeFragmentModelMembersInjector, daoSessionProvider);
  }
}
