/*
 * Supplies BitDesContract.Model by asking modelProvider for a BitDesModel and passing it through
 * BitDesModule.provideBitDesModel, giving the interface binding its concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.BitDesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BitDesModule_ProvideBitDesModelFactory
    implements Factory<BitDesContract.Model> {
  private final BitDesModule module;

  private final Provider<BitDesModel> modelProvider;

  public BitDesModule_ProvideBitDesModelFactory(
      BitDesModule module, Provider<BitDesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BitDesContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method again, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBitDesModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitDesContract.Model> create(
      BitDesModule module, Provider<BitDesModel> modelProvider) {
    return new BitDesModule_ProvideBitDesModelFactory(module, modelProvider);
  }
}
