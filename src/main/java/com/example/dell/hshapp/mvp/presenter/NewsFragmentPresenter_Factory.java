/*
 * Dagger factory that builds NewsFragmentPresenter instances from a view provider and a model
 * provider, then runs the members injector on each new instance before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsFragmentPresenter_Factory implements Factory<NewsFragmentPresenter> {
  private final MembersInjector<NewsFragmentPresenter> newsFragmentPresenterMembersInjector;

  private final Provider<NewsFragmentContract.View> rootViewProvider;

  private final Provider<NewsFragmentContract.Model> modelProvider;

  public NewsFragmentPresenter_Factory(
      MembersInjector<NewsFragmentPresenter> newsFragmentPresenterMembersInjector,
      Provider<NewsFragmentContract.View> rootViewProvider,
      Provider<NewsFragmentContract.Model> modelProvider) {
    this.newsFragmentPresenterMembersInjector = newsFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsFragmentPresenter get() {
    // Each call creates a new presenter, taking the view and model from their providers at that
    // moment. Member injection runs after the constructor has finished.
    return MembersInjectors.injectMembers(
        newsFragmentPresenterMembersInjector,
        new NewsFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<NewsFragmentPresenter> create(
      MembersInjector<NewsFragmentPresenter> newsFragmentPresenterMembersInjector,
      Provider<NewsFragmentContract.View> rootViewProvider,
      Provider<NewsFragmentContract.Model> modelProvider) {
    return new NewsFragmentPresenter_Factory(
        newsFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
