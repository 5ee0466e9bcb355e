/*
 * Fills a NewsWebActivity's mPresenter from a presenter provider by delegating to the base
 * activity's injector, and rejects a null instance with NullPointerException.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.NewsWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsWebActivity_MembersInjector implements MembersInjector<NewsWebActivity> {
  private final Provider<NewsWebPresenter> mPresenterProvider;

  public NewsWebActivity_MembersInjector(Provider<NewsWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsWebActivity> create(
      Provider<NewsWebPresenter> mPresenterProvider) {
    return new NewsWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reuses the base class injector because mPresenter is declared in BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
