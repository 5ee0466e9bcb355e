/*
 * Puts EditPersonalDataActivity's presenter in place. The provider given at construction or
 * through create is kept, and injectMembers passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import com.example.dell.hshapp.base.BaseActivity_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.EditPersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalDataActivity_MembersInjector implements MembersInjector<EditPersonalDataActivity> {
  private final Provider<EditPersonalDataPresenter> mPresenterProvider;

  public EditPersonalDataActivity_MembersInjector(
      Provider<EditPersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPersonalDataActivity> create(
      Provider<EditPersonalDataPresenter> mPresenterProvider) {
    return new EditPersonalDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPersonalDataActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
