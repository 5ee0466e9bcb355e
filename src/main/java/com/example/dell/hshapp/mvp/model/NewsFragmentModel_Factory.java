/*
 * Dagger Factory that creates a NewsFragmentModel from the DaoSession provider and runs member
 * injection on it.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsFragmentModel_Factory implements Factory<NewsFragmentModel> {
  private final MembersInjector<NewsFragmentModel> newsFragmentModelMembersInjector;

  /**
   * Queried on each get() call, so every model receives whatever session the provider yields at
   * that moment.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public NewsFragmentModel_Factory(
      MembersInjector<NewsFragmentModel> newsFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.newsFragmentModelMembersInjector = newsFragmentModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public NewsFragmentModel get() {
    // A fresh model is built per call and passed through the members injector, which hands back
    // that same instance.
    return MembersInjectors.injectMembers(
        newsFragmentModelMembersInjector, new NewsFragmentModel(daoSessionProvider.get()));
  }

  /**
   * Static form of the constructor with the same two arguments.
   */
  public static Factory<NewsFragmentModel> create(
      MembersInjector<NewsFragmentModel> newsFragmentModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new NewsFragmentModel_Factory(newsFragmentModelMembersInjector, daoSessionProvider);
  }
}
