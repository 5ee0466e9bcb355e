/*
 * Puts the presenter into a MyIncomeActivity. create wraps a provider, and injectMembers rejects a
 * null activity, then passes the activity and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeActivity_MembersInjector implements MembersInjector<MyIncomeActivity> {
  private final Provider<MyIncomePresenter> mPresenterProvider;

  public MyIncomeActivity_MembersInjector(Provider<MyIncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIncomeActivity> create(
      Provider<MyIncomePresenter> mPresenterProvider) {
    return new MyIncomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIncomeActivity instance) {
    // Null is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
