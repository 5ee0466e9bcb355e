package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SearchNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchNewsContract.View by delegating to SearchNewsModule; since the module holds one
 * final view, every get() returns that object.
 */
public final class SearchNewsModule_ProvideSearchNewsViewFactory implements Factory<SearchNewsContract.View> {
  private final SearchNewsModule module;

  public SearchNewsModule_ProvideSearchNewsViewFactory(SearchNewsModule module) {
    this.module = module;
  }

  @Override
  public SearchNewsContract.View get() {
    // The module accepts a null view without complaint, so this check is where it surfaces.
    return Preconditions.checkNotNull(module.provideSearchNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsContract.View> create(SearchNewsModule module) {
    return new SearchNewsModule_ProvideSearchNewsViewFactory(module);
  }
}
