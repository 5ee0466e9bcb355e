/*
 * Produces WithdrawDepositContract.Model for the withdraw screen's graph. get() pulls a
 * WithdrawDepositModel from modelProvider, hands it to
 * WithdrawDepositModule.provideWithdrawDepositModel, and refuses a null result. The module only
 * returns its argument, so the caller receives the provider's object under the contract type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.WithdrawDepositModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets WithdrawDepositModel from modelProvider and returns it through the module as the contract type.
 */
public final class WithdrawDepositModule_ProvideWithdrawDepositModelFactory implements Factory<WithdrawDepositContract.Model> {
  private final WithdrawDepositModule module;

  /**
   * Asked once per get(); reuse of one WithdrawDepositModel depends on the provider's binding.
   */
  private final Provider<WithdrawDepositModel> modelProvider;

  public WithdrawDepositModule_ProvideWithdrawDepositModelFactory(WithdrawDepositModule module, Provider<WithdrawDepositModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawDepositContract.Model get() {
    // The provider is evaluated before the module method, so model-construction failures surface
    // first. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideWithdrawDepositModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDepositContract.Model> create(WithdrawDepositModule module, Provider<WithdrawDepositModel> modelProvider) {
    return new WithdrawDepositModule_ProvideWithdrawDepositModelFactory(module, modelProvider);
  }
}
