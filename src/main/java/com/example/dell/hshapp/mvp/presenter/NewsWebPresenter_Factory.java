/*
 * Supplies NewsWebPresenter instances. Each get asks the view and model providers for their
 * current values, constructs the presenter with them, and lets the members injector fill its
 * injectable members before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.NewsWebContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsWebPresenter_Factory implements Factory<NewsWebPresenter> {
  /**
   * Applied to each new presenter after construction; injectMembers returns the same instance it
   * was given.
   */
  private final MembersInjector<NewsWebPresenter> newsWebPresenterMembersInjector;
  private final Provider<NewsWebContract.View> rootViewProvider;
  private final Provider<NewsWebContract.Model> modelProvider;

  public NewsWebPresenter_Factory(
      MembersInjector<NewsWebPresenter> newsWebPresenterMembersInjector,
      Provider<NewsWebContract.View> rootViewProvider,
      Provider<NewsWebContract.Model> modelProvider) {
    this.newsWebPresenterMembersInjector = newsWebPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsWebPresenter get() {
    // The providers are asked on every call, so whether two presenters share a view or model
    // depends on the providers' own scoping, not on this factory.
    return MembersInjectors.injectMembers(
        newsWebPresenterMembersInjector, new NewsWebPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<NewsWebPresenter> create(
      MembersInjector<NewsWebPresenter> newsWebPresenterMembersInjector,
      Provider<NewsWebContract.View> rootViewProvider,
      Provider<NewsWebContract.Model> modelProvider) {
    return new NewsWebPresenter_Factory(newsWebPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
