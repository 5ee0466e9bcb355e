/*
 * Produces BitDealFragmentPresenter instances. The constructor stores a members injector plus view
 * and model providers. get builds a presenter from the two providers and passes it through
 * MembersInjectors.injectMembers before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BitDealFragmentPresenter_Factory implements Factory<BitDealFragmentPresenter> {
  private final MembersInjector<BitDealFragmentPresenter> bitDealFragmentPresenterMembersInjector;
  private final Provider<BitDealFragmentContract.View> rootViewProvider;
  private final Provider<BitDealFragmentContract.Model> modelProvider;

  public BitDealFragmentPresenter_Factory(
      MembersInjector<BitDealFragmentPresenter> bitDealFragmentPresenterMembersInjector,
      Provider<BitDealFragmentContract.View> rootViewProvider,
      Provider<BitDealFragmentContract.Model> modelProvider) {
    this.bitDealFragmentPresenterMembersInjector = bitDealFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BitDealFragmentPresenter get() {
    // Both providers are queried on every call and a new presenter is built each time, so two get
    // calls yield two distinct presenters.
    return MembersInjectors.injectMembers(
        bitDealFragmentPresenterMembersInjector,
        new BitDealFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * This static entry point matches the constructor, taking the same three arguments in the same
   * order.
   */
  public static Factory<BitDealFragmentPresenter> create(
      MembersInjector<BitDealFragmentPresenter> bitDealFragmentPresenterMembersInjector,
      Provider<BitDealFragmentContract.View> rootViewProvider,
      Provider<BitDealFragmentContract.Model> modelProvider) {
    return new BitDealFragmentPresenter_Factory(
        bitDealFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
