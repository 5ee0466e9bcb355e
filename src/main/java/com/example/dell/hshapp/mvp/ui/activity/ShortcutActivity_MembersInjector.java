/*
 * Fills a ShortcutActivity's presenter from a Provider by passing the activity and the provider to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shorthand for the constructor.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.ShortcutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutActivity_MembersInjector implements MembersInjector<ShortcutActivity> {
  private final Provider<ShortcutPresenter> mPresenterProvider;

  public ShortcutActivity_MembersInjector(Provider<ShortcutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShortcutActivity> create(
      Provider<ShortcutPresenter> mPresenterProvider) {
    return new ShortcutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShortcutActivity instance) {
    // A null activity is rejected here, before the delegate sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
