/*
 * Dagger Factory that builds a MineFragmentModel from a provided DaoSession and then applies
 * member injection to it.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineFragmentModel_Factory implements Factory<MineFragmentModel> {
  private final MembersInjector<MineFragmentModel> mineFragmentModelMembersInjector;

  /**
   * Resolved inside get() rather than at construction, so the session is obtained only when a
   * model is requested.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public MineFragmentModel_Factory(
      MembersInjector<MineFragmentModel> mineFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.mineFragmentModelMembersInjector = mineFragmentModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public MineFragmentModel get() {
    // Each call builds a new model, then passes it through the members injector, which returns
    // that same instance.
    return MembersInjectors.injectMembers(
        mineFragmentModelMembersInjector, new MineFragmentModel(daoSessionProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<MineFragmentModel> create(
      MembersInjector<MineFragmentModel> mineFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new MineFragmentModel_Factory(mineFragmentModelMembersInjector, daoSessionProvider);
  }
}
