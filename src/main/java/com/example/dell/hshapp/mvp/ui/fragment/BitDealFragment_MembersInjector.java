/*
 * Sets the presenter on a BitDealFragment from a Dagger Provider. create and the constructor only
 * store the provider. injectMembers throws NullPointerException for a null fragment before
 * anything is set, and otherwise passes the work on to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.BitDealFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BitDealFragment_MembersInjector implements MembersInjector<BitDealFragment> {
  private final Provider<BitDealFragmentPresenter> mPresenterProvider;

  public BitDealFragment_MembersInjector(Provider<BitDealFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BitDealFragment> create(
      Provider<BitDealFragmentPresenter> mPresenterProvider) {
    return new BitDealFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BitDealFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
