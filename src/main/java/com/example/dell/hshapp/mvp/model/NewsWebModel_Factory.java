/*
 * Dagger Factory for NewsWebModel that fetches a DaoSession from its provider, constructs the
 * model and then applies member injection.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsWebModel_Factory implements Factory<NewsWebModel> {
  private final MembersInjector<NewsWebModel> newsWebModelMembersInjector;

  /**
   * Read inside get() rather than stored as a session, so the session lookup waits until a model
   * is requested.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public NewsWebModel_Factory(
      MembersInjector<NewsWebModel> newsWebModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.newsWebModelMembersInjector = newsWebModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public NewsWebModel get() {
    // No caching happens here: each get() returns a newly constructed model after member
    // injection.
    return MembersInjectors.injectMembers(
        newsWebModelMembersInjector, new NewsWebModel(daoSessionProvider.get()));
  }

  public static Factory<NewsWebModel> create(
      MembersInjector<NewsWebModel> newsWebModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new NewsWebModel_Factory(newsWebModelMembersInjector, daoSessionProvider);
  }
}
