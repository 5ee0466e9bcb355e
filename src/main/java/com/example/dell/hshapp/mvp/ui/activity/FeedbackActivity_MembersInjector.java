/*
 * Dagger member injector for FeedbackActivity. It holds a FeedbackPresenter provider and, on
 * injectMembers, passes the activity and provider to the base activity's injector, which sets
 * mPresenter. A null activity is rejected with NullPointerException before anything is assigned.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
