/*
 * Dagger factory that builds a WithdrawDepositPresenter on each get() call. It takes the view and
 * model from their providers and constructs the presenter with them. It then runs the members
 * injector on the new instance, so any field injection happens after the constructor. The static
 * create() bundles the three dependencies into one factory.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDepositPresenter_Factory implements Factory<WithdrawDepositPresenter> {
  private final MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector;
  private final Provider<WithdrawDepositContract.View> rootViewProvider;
  private final Provider<WithdrawDepositContract.Model> modelProvider;

  public WithdrawDepositPresenter_Factory(
      MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector,
      Provider<WithdrawDepositContract.View> rootViewProvider,
      Provider<WithdrawDepositContract.Model> modelProvider) {
    this.withdrawDepositPresenterMembersInjector = withdrawDepositPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawDepositPresenter get() {
    // Construction comes first and members injection second. A new presenter is made on every
    // call, while whether the view and model are shared depends on the providers.
    return MembersInjectors.injectMembers(
        withdrawDepositPresenterMembersInjector, new WithdrawDepositPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<WithdrawDepositPresenter> create(
      MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector,
      Provider<WithdrawDepositContract.View> rootViewProvider,
      Provider<WithdrawDepositContract.Model> modelProvider) {
    // The dependencies are only stored here and are first used in get().
    return new WithdrawDepositPresenter_Factory(withdrawDepositPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
