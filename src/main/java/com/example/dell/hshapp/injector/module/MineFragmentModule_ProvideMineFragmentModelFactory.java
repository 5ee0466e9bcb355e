/*
 * Builds MineFragmentContract.Model on demand: get() takes a MineFragmentModel from modelProvider
 * and passes it through the module's provides method, which returns it as the contract type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.MineFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_ProvideMineFragmentModelFactory implements Factory<MineFragmentContract.Model> {
  private final MineFragmentModule module;

  /**
   * Queried on each get(), never at construction, and this class keeps no result, so two get()
   * calls consult the provider twice.
   */
  private final Provider<MineFragmentModel> modelProvider;

  public MineFragmentModule_ProvideMineFragmentModelFactory(MineFragmentModule module, Provider<MineFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineFragmentContract.Model get() {
    // The provider's result is checked after the module returns it, so a null model throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideMineFragmentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineFragmentContract.Model> create(MineFragmentModule module, Provider<MineFragmentModel> modelProvider) {
    return new MineFragmentModule_ProvideMineFragmentModelFactory(module, modelProvider);
  }
}
