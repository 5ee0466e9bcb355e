/*
 * Produces SearchNewsContract.Model for Dagger by drawing a SearchNewsModel from modelProvider and
 * handing it to the module, which returns the identical object as the contract type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SearchNewsContract;
import com.example.dell.hshapp.mvp.model.SearchNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchNewsModule_ProvideSearchNewsModelFactory implements Factory<SearchNewsContract.Model> {
  private final SearchNewsModule module;

  /**
   * Not touched until get() runs, so building this factory creates no model.
   */
  private final Provider<SearchNewsModel> modelProvider;

  public SearchNewsModule_ProvideSearchNewsModelFactory(SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchNewsContract.Model get() {
    // A null from the provider passes through the module unchanged and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSearchNewsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsContract.Model> create(SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    return new SearchNewsModule_ProvideSearchNewsModelFactory(module, modelProvider);
  }
}
