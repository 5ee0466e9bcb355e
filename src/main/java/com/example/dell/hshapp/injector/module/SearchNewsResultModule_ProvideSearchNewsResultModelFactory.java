/*
 * Creates SearchNewsResultContract.Model when asked: get() fetches a SearchNewsResultModel through
 * modelProvider, passes it to the module's provides method, and returns that object as the
 * interface type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.SearchNewsResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchNewsResultModule_ProvideSearchNewsResultModelFactory implements Factory<SearchNewsResultContract.Model> {
  private final SearchNewsResultModule module;

  /**
   * Evaluated per get() call; this class holds no instance, so whether two calls share a model is
   * decided by the provider alone.
   */
  private final Provider<SearchNewsResultModel> modelProvider;

  public SearchNewsResultModule_ProvideSearchNewsResultModelFactory(SearchNewsResultModule module, Provider<SearchNewsResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchNewsResultContract.Model get() {
    // Provider result, module call and null check run in that order; a null model throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchNewsResultModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsResultContract.Model> create(SearchNewsResultModule module, Provider<SearchNewsResultModel> modelProvider) {
    return new SearchNewsResultModule_ProvideSearchNewsResultModelFactory(module, modelProvider);
  }
}
