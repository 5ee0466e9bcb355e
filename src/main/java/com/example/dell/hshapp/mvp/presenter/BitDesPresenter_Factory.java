/*
 * Supplies BitDesPresenter instances: each get() pulls a view and a model from the two providers,
 * constructs a new presenter with them, then hands it to the members injector before returning it.
 * The providers are read on every call, so nothing here caches a presenter.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.BitDesContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BitDesPresenter_Factory implements Factory<BitDesPresenter> {
  /**
   * Runs field and method injection on each freshly constructed presenter.
   */
  private final MembersInjector<BitDesPresenter> bitDesPresenterMembersInjector;
  private final Provider<BitDesContract.View> rootViewProvider;
  private final Provider<BitDesContract.Model> modelProvider;

  public BitDesPresenter_Factory(
      MembersInjector<BitDesPresenter> bitDesPresenterMembersInjector,
      Provider<BitDesContract.View> rootViewProvider,
      Provider<BitDesContract.Model> modelProvider) {
    this.bitDesPresenterMembersInjector = bitDesPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BitDesPresenter get() {
    return MembersInjectors.injectMembers(
        bitDesPresenterMembersInjector,
        new BitDesPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as Factory.
   */
  public static Factory<BitDesPresenter> create(
      MembersInjector<BitDesPresenter> bitDesPresenterMembersInjector,
      Provider<BitDesContract.View> rootViewProvider,
      Provider<BitDesContract.Model> modelProvider) {
    return new BitDesPresenter_Factory(
        bitDesPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
