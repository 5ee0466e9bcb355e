/*
 * Dagger members injector whose only work is giving AboutUsActivity its presenter. create() builds
 * it from a provider, and injectMembers rejects a null target before delegating.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies AboutUsActivity with its presenter through the BaseActivity helper. No other field of
 * the activity is set here.
 */
public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<AboutUsPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // A null target fails at once with NullPointerException, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so the shared helper sets it. The provider
    // itself is handed over, not a value that was resolved here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
