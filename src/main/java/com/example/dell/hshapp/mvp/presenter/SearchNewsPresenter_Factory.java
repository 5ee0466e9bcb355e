/*
 * Creates SearchNewsPresenter objects on request. Every get builds one from the view and model
 * that the two providers return at that moment, then runs member injection on it and hands it
 * back.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.SearchNewsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchNewsPresenter_Factory implements Factory<SearchNewsPresenter> {
  /**
   * Runs on each presenter after its constructor; injectMembers gives back that same object.
   */
  private final MembersInjector<SearchNewsPresenter> searchNewsPresenterMembersInjector;
  private final Provider<SearchNewsContract.View> rootViewProvider;
  private final Provider<SearchNewsContract.Model> modelProvider;

  public SearchNewsPresenter_Factory(
      MembersInjector<SearchNewsPresenter> searchNewsPresenterMembersInjector,
      Provider<SearchNewsContract.View> rootViewProvider,
      Provider<SearchNewsContract.Model> modelProvider) {
    this.searchNewsPresenterMembersInjector = searchNewsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchNewsPresenter get() {
    // The providers are read anew each time, so sharing of the view or model between calls follows
    // the providers' scoping. The factory itself keeps no presenter.
    return MembersInjectors.injectMembers(
        searchNewsPresenterMembersInjector, new SearchNewsPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<SearchNewsPresenter> create(
      MembersInjector<SearchNewsPresenter> searchNewsPresenterMembersInjector,
      Provider<SearchNewsContract.View> rootViewProvider,
      Provider<SearchNewsContract.Model> modelProvider) {
    return new SearchNewsPresenter_Factory(searchNewsPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
