/*
 * Injects a WelfareFragment by passing its presenter provider to
 * BaseLazyFragment_MembersInjector.injectMPresenter, which fills the presenter declared in the
 * base class. The constructor and create only store the provider. injectMembers rejects a null
 * fragment with NullPointerException before doing anything else.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseLazyFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.WelfareFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareFragment_MembersInjector implements MembersInjector<WelfareFragment> {
  /**
   * Supplies the presenter at injection time rather than when this injector is created.
   */
  private final Provider<WelfareFragmentPresenter> mPresenterProvider;

  public WelfareFragment_MembersInjector(Provider<WelfareFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelfareFragment> create(Provider<WelfareFragmentPresenter> mPresenterProvider) {
    return new WelfareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelfareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
