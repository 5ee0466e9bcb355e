/*
 * Dagger factory that creates a new WithdrawDepositModel on each get() call. It uses the
 * no-argument constructor and then applies the members injector before returning the model. create
 * wraps the injector in a new factory.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithdrawDepositModel_Factory implements Factory<WithdrawDepositModel> {
  private final MembersInjector<WithdrawDepositModel> withdrawDepositModelMembersInjector;

  public WithdrawDepositModel_Factory(
      MembersInjector<WithdrawDepositModel> withdrawDepositModelMembersInjector) {
    this.withdrawDepositModelMembersInjector = withdrawDepositModelMembersInjector;
  }

  @Override
  public WithdrawDepositModel get() {
    // A new instance is built on every call; the factory itself only holds the injector.
    return MembersInjectors.injectMembers(
        withdrawDepositModelMembersInjector, new WithdrawDepositModel());
  }

  public static Factory<WithdrawDepositModel> create(
      MembersInjector<WithdrawDepositModel> withdrawDepositModelMembersInjector) {
    return new WithdrawDepositModel_Factory(withdrawDepositModelMembersInjector);
  }
}
