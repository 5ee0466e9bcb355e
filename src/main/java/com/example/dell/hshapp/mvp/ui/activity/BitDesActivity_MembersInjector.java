/*
 * Puts BitDesActivity's presenter in place. The presenter provider is held from construction or
 * create, and injectMembers passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.BitDesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BitDesActivity_MembersInjector implements MembersInjector<BitDesActivity> {
  private final Provider<BitDesPresenter> mPresenterProvider;

  public BitDesActivity_MembersInjector(Provider<BitDesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BitDesActivity> create(Provider<BitDesPresenter> mPresenterProvider) {
    return new BitDesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BitDesActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
