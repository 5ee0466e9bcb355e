/*
 * Produces SearchNewsResultPresenter objects. For each get, it takes the view and model currently
 * returned by its providers, constructs the presenter, applies member injection, and returns the
 * injected instance.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchNewsResultPresenter_Factory implements Factory<SearchNewsResultPresenter> {
  /**
   * Injects members into each fresh presenter; injectMembers returns the very instance passed in.
   */
  private final MembersInjector<SearchNewsResultPresenter> searchNewsResultPresenterMembersInjector;
  private final Provider<SearchNewsResultContract.View> rootViewProvider;
  private final Provider<SearchNewsResultContract.Model> modelProvider;

  public SearchNewsResultPresenter_Factory(
      MembersInjector<SearchNewsResultPresenter> searchNewsResultPresenterMembersInjector,
      Provider<SearchNewsResultContract.View> rootViewProvider,
      Provider<SearchNewsResultContract.Model> modelProvider) {
    this.searchNewsResultPresenterMembersInjector = searchNewsResultPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchNewsResultPresenter get() {
    // Nothing is cached: every call yields a new presenter. The view and model it receives are
    // shared across calls only when the providers themselves return the same objects.
    return MembersInjectors.injectMembers(
        searchNewsResultPresenterMembersInjector, new SearchNewsResultPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<SearchNewsResultPresenter> create(
      MembersInjector<SearchNewsResultPresenter> searchNewsResultPresenterMembersInjector,
      Provider<SearchNewsResultContract.View> rootViewProvider,
      Provider<SearchNewsResultContract.Model> modelProvider) {
    return new SearchNewsResultPresenter_Factory(searchNewsResultPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
