/*
 * Sets the presenter on a SearchNewsActivity by passing the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the same injector as the
 * constructor. A null instance is rejected with a NullPointerException before anything is
 * assigned.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.SearchNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNewsActivity_MembersInjector implements MembersInjector<SearchNewsActivity> {
  /**
   * Handed over unchanged on each injectMembers call, one injection per activity instance.
   */
  private final Provider<SearchNewsPresenter> mPresenterProvider;

  public SearchNewsActivity_MembersInjector(Provider<SearchNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchNewsActivity> create(
      Provider<SearchNewsPresenter> mPresenterProvider) {
    return new SearchNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchNewsActivity instance) {
    // Fails fast on a null instance, so no injection is attempted on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
