package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by WithdrawDepositModule and keeps no copy, so every get() goes back to the module.
 */
public final class WithdrawDepositModule_ProvideWithdrawDepositViewFactory implements Factory<WithdrawDepositContract.View> {
  private final WithdrawDepositModule module;

  public WithdrawDepositModule_ProvideWithdrawDepositViewFactory(WithdrawDepositModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDepositContract.View get() {
    return Preconditions.checkNotNull(module.provideWithdrawDepositView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDepositContract.View> create(WithdrawDepositModule module) {
    return new WithdrawDepositModule_ProvideWithdrawDepositViewFactory(module);
  }
}
