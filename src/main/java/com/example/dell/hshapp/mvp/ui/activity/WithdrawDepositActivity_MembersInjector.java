/*
 * Fills a WithdrawDepositActivity's presenter from a Provider by passing the activity and the
 * provider to BaseActivity_MembersInjector.injectMPresenter; create is a static shorthand for the
 * constructor, and the provider is held for the injector's lifetime.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.WithdrawDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositActivity_MembersInjector implements MembersInjector<WithdrawDepositActivity> {
  private final Provider<WithdrawDepositPresenter> mPresenterProvider;

  public WithdrawDepositActivity_MembersInjector(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDepositActivity> create(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    return new WithdrawDepositActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositActivity instance) {
    // A null activity is rejected here with a NullPointerException before the delegate sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
