/*
 * Dagger Factory that supplies SearchNewsModel instances built from a provided DaoSession and
 * passed through member injection.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchNewsModel_Factory implements Factory<SearchNewsModel> {
  private final MembersInjector<SearchNewsModel> searchNewsModelMembersInjector;

  /**
   * Consulted once per get(), so the session is not fixed when the factory is created.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SearchNewsModel_Factory(
      MembersInjector<SearchNewsModel> searchNewsModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.searchNewsModelMembersInjector = searchNewsModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SearchNewsModel get() {
    // Each call constructs a new model; the members injector returns that same instance after
    // injection.
    return MembersInjectors.injectMembers(
        searchNewsModelMembersInjector, new SearchNewsModel(daoSessionProvider.get()));
  }

  /**
   * Static shortcut to the constructor with identical arguments.
   */
  public static Factory<SearchNewsModel> create(
      MembersInjector<SearchNewsModel> searchNewsModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new SearchNewsModel_Factory(searchNewsModelMembersInjector, daoSessionProvider);
  }
}
