/*
 * Delivers NewsWebContract.Model: get() obtains a NewsWebModel from the provider, passes it
 * through the module's method, and returns that same instance typed as the interface.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.NewsWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsWebModule_ProvideNewsWebModelFactory implements Factory<NewsWebContract.Model> {
  private final NewsWebModule module;

  /**
   * Consulted on every get(); nothing is cached here, so caching depends on the provider.
   */
  private final Provider<NewsWebModel> modelProvider;

  public NewsWebModule_ProvideNewsWebModelFactory(NewsWebModule module, Provider<NewsWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsWebContract.Model get() {
    // The order is fixed: provider, module, then a non-null check that throws NullPointerException
    // on null.
    return Preconditions.checkNotNull(module.provideNewsWebModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsWebContract.Model> create(NewsWebModule module, Provider<NewsWebModel> modelProvider) {
    return new NewsWebModule_ProvideNewsWebModelFactory(module, modelProvider);
  }
}
