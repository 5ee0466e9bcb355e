/*
 * Sets the presenter field of a MineFragment when the Dagger component built in initInjector runs
 * inject(this), by handing its presenter provider to the base fragment's injector.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseLazyFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with an exception. Otherwise the only field written is mPresenter,
   * which is declared in BaseLazyFragment.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
