/*
 * Sets NewsFragment's presenter: create wraps a presenter provider, and injectMembers rejects a
 * null fragment with NullPointerException, then passes the provider to BaseLazyFragment's
 * injector, which assigns mPresenter.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseLazyFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.NewsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsFragmentPresenter> mPresenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsFragmentPresenter> mPresenterProvider) {
    return new NewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
