/*
 * Yields NewsFragmentContract.Model by asking modelProvider for a NewsFragmentModel and feeding it
 * to the module's provides method, which returns it as the contract type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.NewsFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFragmentModule_ProvideNewsFragmentModelFactory implements Factory<NewsFragmentContract.Model> {
  private final NewsFragmentModule module;

  /**
   * Resolved lazily inside get(); this factory stores no model, so repeated calls return whatever
   * the provider gives each time.
   */
  private final Provider<NewsFragmentModel> modelProvider;

  public NewsFragmentModule_ProvideNewsFragmentModelFactory(NewsFragmentModule module, Provider<NewsFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsFragmentContract.Model get() {
    // If the provider yields null, the module passes it back and this check throws with the given
    // message.
    return Preconditions.checkNotNull(module.provideNewsFragmentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFragmentContract.Model> create(NewsFragmentModule module, Provider<NewsFragmentModel> modelProvider) {
    return new NewsFragmentModule_ProvideNewsFragmentModelFactory(module, modelProvider);
  }
}
