/*
 * Supplies HomeFragmentContract.Model by asking modelProvider for a HomeFragmentModel and passing
 * it through HomeFragmentModule.provideHomeFragmentModel, giving the interface binding its
 * concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.HomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeFragmentModelFactory
    implements Factory<HomeFragmentContract.Model> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragmentModel> modelProvider;

  public HomeFragmentModule_ProvideHomeFragmentModelFactory(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method again, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHomeFragmentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the model provider.
   */
  public static Factory<HomeFragmentContract.Model> create(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    return new HomeFragmentModule_ProvideHomeFragmentModelFactory(module, modelProvider);
  }
}
