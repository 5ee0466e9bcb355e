/*
 * Dagger factory that builds a WelfareFragmentPresenter on each get() call. It takes a view and a
 * model from the two providers and passes them to the constructor. It then hands the new object to
 * the members injector, so any field injection runs after construction. The static create() wires
 * the three dependencies once and returns the factory.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelfareFragmentPresenter_Factory implements Factory<WelfareFragmentPresenter> {
  private final MembersInjector<WelfareFragmentPresenter> welfareFragmentPresenterMembersInjector;
  private final Provider<WelfareFragmentContract.View> rootViewProvider;
  private final Provider<WelfareFragmentContract.Model> modelProvider;

  public WelfareFragmentPresenter_Factory(
      MembersInjector<WelfareFragmentPresenter> welfareFragmentPresenterMembersInjector,
      Provider<WelfareFragmentContract.View> rootViewProvider,
      Provider<WelfareFragmentContract.Model> modelProvider) {
    this.welfareFragmentPresenterMembersInjector = welfareFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelfareFragmentPresenter get() {
    // Constructor arguments are resolved first and members injection runs second. Every call
    // constructs a new presenter, and the providers decide whether the view and model are shared
    // between calls.
    return MembersInjectors.injectMembers(
        welfareFragmentPresenterMembersInjector, new WelfareFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<WelfareFragmentPresenter> create(
      MembersInjector<WelfareFragmentPresenter> welfareFragmentPresenterMembersInjector,
      Provider<WelfareFragmentContract.View> rootViewProvider,
      Provider<WelfareFragmentContract.Model> modelProvider) {
    // The injector and providers are stored as given; nothing is resolved until get() is called.
    return new WelfareFragmentPresenter_Factory(welfareFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
