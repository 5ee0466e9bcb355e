/*
 * Sets the presenter on a HomeFragment from a Dagger Provider. create and the constructor only
 * keep the provider. injectMembers throws NullPointerException for a null fragment and otherwise
 * passes the provider to BaseLazyFragment_MembersInjector.injectMPresenter.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseLazyFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
