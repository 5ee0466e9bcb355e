/*
 * Builds a SearchNewsResultModel on every get() call. Each call takes a DaoSession from the
 * provider, runs the constructor, and then applies the members injector to the new instance.
 * create is the static entry point that binds the two dependencies; the factory keeps no instance
 * between calls.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchNewsResultModel_Factory implements Factory<SearchNewsResultModel> {
  private final MembersInjector<SearchNewsResultModel> searchNewsResultModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public SearchNewsResultModel_Factory(
      MembersInjector<SearchNewsResultModel> searchNewsResultModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.searchNewsResultModelMembersInjector = searchNewsResultModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SearchNewsResultModel get() {
    // Construction has to come first, because member injection needs an existing object; the
    // provider is queried again on each call.
    return MembersInjectors.injectMembers(
        searchNewsResultModelMembersInjector, new SearchNewsResultModel(daoSessionProvider.get()));
  }

  public static Factory<SearchNewsResultModel> create(
      MembersInjector<SearchNewsResultModel> searchNewsResultModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new SearchNewsResultModel_Factory(
        searchNewsResultModelMembersInjector, daoSessionProvider);
  }
}
