/*
 * Supplies BitDealFragmentContract.Model by asking modelProvider for a BitDealFragmentModel and
 * passing it through BitDealFragmentModule.provideBitDealFragmentModel, giving the interface
 * binding its concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.BitDealFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BitDealFragmentModule_ProvideBitDealFragmentModelFactory
    implements Factory<BitDealFragmentContract.Model> {
  private final BitDealFragmentModule module;

  private final Provider<BitDealFragmentModel> modelProvider;

  public BitDealFragmentModule_ProvideBitDealFragmentModelFactory(
      BitDealFragmentModule module, Provider<BitDealFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BitDealFragmentContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method again, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBitDealFragmentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the model provider.
   */
  public static Factory<BitDealFragmentContract.Model> create(
      BitDealFragmentModule module, Provider<BitDealFragmentModel> modelProvider) {
    return new BitDealFragmentModule_ProvideBitDealFragmentModelFactory(module, modelProvider);
  }
}
