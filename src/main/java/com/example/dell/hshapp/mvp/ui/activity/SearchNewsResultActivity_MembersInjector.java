/*
 * Sets the presenter on a SearchNewsResultActivity by passing the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the same injector as the
 * constructor does. A null instance is rejected with a NullPointerException before any field is
 * assigned.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.SearchNewsResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNewsResultActivity_MembersInjector implements MembersInjector<SearchNewsResultActivity> {
  /**
   * Kept for the injector's lifetime and handed over unchanged on each injectMembers call.
   */
  private final Provider<SearchNewsResultPresenter> mPresenterProvider;

  public SearchNewsResultActivity_MembersInjector(
      Provider<SearchNewsResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchNewsResultActivity> create(
      Provider<SearchNewsResultPresenter> mPresenterProvider) {
    return new SearchNewsResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchNewsResultActivity instance) {
    // Rejecting null here means a missing activity never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
