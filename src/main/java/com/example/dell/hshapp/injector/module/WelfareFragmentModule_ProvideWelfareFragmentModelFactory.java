/*
 * Supplies WelfareFragmentContract.Model to the fragment-level graph. get() first asks
 * modelProvider for a WelfareFragmentModel, then passes it through
 * WelfareFragmentModule.provideWelfareFragmentModel, then checks the result for null. The two
 * fields are set once in the constructor and never change, so every call repeats the same path.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.WelfareFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets WelfareFragmentModel from modelProvider and returns it through the module as the contract type.
 */
public final class WelfareFragmentModule_ProvideWelfareFragmentModelFactory implements Factory<WelfareFragmentContract.Model> {
  private final WelfareFragmentModule module;

  /**
   * Queried on each get(); whether the same WelfareFragmentModel comes back depends on the
   * provider's binding, not on this class.
   */
  private final Provider<WelfareFragmentModel> modelProvider;

  public WelfareFragmentModule_ProvideWelfareFragmentModelFactory(WelfareFragmentModule module, Provider<WelfareFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelfareFragmentContract.Model get() {
    // An exception thrown while building the model escapes before the module runs. A null from the
    // module becomes a NullPointerException with this text.
    return Preconditions.checkNotNull(module.provideWelfareFragmentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelfareFragmentContract.Model> create(WelfareFragmentModule module, Provider<WelfareFragmentModel> modelProvider) {
    return new WelfareFragmentModule_ProvideWelfareFragmentModelFactory(module, modelProvider);
  }
}
