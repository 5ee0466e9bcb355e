package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view stored in SearchNewsResultModule as SearchNewsResultContract.View; the
 * module's field is final, so every request returns the identical object.
 */
public final class SearchNewsResultModule_ProvideSearchNewsResultViewFactory implements Factory<SearchNewsResultContract.View> {
  private final SearchNewsResultModule module;

  public SearchNewsResultModule_ProvideSearchNewsResultViewFactory(SearchNewsResultModule module) {
    this.module = module;
  }

  @Override
  public SearchNewsResultContract.View get() {
    // A module built with null only fails here, on the first request for the view, with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSearchNewsResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsResultContract.View> create(SearchNewsResultModule module) {
    return new SearchNewsResultModule_ProvideSearchNewsResultViewFactory(module);
  }
}
