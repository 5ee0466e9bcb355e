/*
 * Sets ServiceFragment's injected fields when its Dagger component injects it. The constructor, or
 * create, keeps the presenter provider. injectMembers hands that provider to the lazy base
 * fragment's injector, which takes the presenter from it.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import com.example.dell.hshapp.base.BaseLazyFragment_MembersInjector;
import com.example.dell.hshapp.mvp.presenter.ServiceFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  /**
   * Kept for the injector's lifetime and passed on at each injectMembers call.
   */
  private final Provider<ServiceFragmentPresenter> mPresenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServiceFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServiceFragmentPresenter> mPresenterProvider) {
    return new ServiceFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Only mPresenter is set, through the lazy base fragment's injector. A null instance throws
   * NullPointerException instead of being skipped.
   */
  @Override
  public void injectMembers(ServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
