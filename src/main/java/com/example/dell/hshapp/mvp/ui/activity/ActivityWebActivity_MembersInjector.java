/*
 * Both the constructor and create only keep the presenter provider; injectMembers, called on an
 * already built activity, refuses null and hands that provider to the shared base-activity helper.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.ActivityWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies ActivityWebActivity with its presenter through the BaseActivity helper. No other field of
 * the activity is set here.
 */
public final class ActivityWebActivity_MembersInjector implements MembersInjector<ActivityWebActivity> {
  /**
   * Kept as a provider, so building the injector resolves no presenter.
   */
  private final Provider<ActivityWebPresenter> mPresenterProvider;

  public ActivityWebActivity_MembersInjector(Provider<ActivityWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityWebActivity> create(Provider<ActivityWebPresenter> mPresenterProvider) {
    return new ActivityWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityWebActivity instance) {
    // A null activity fails here, with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
