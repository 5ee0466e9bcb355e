/*
 * Dagger factory that builds MyIncomePresenter instances from a view provider and a model
 * provider, then runs the members injector on each new instance before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.MyIncomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyIncomePresenter_Factory implements Factory<MyIncomePresenter> {
  private final MembersInjector<MyIncomePresenter> myIncomePresenterMembersInjector;

  private final Provider<MyIncomeContract.View> rootViewProvider;

  private final Provider<MyIncomeContract.Model> modelProvider;

  public MyIncomePresenter_Factory(
      MembersInjector<MyIncomePresenter> myIncomePresenterMembersInjector,
      Provider<MyIncomeContract.View> rootViewProvider,
      Provider<MyIncomeContract.Model> modelProvider) {
    this.myIncomePresenterMembersInjector = myIncomePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIncomePresenter get() {
    // Each call creates a new presenter from the providers' current values, and member injection
    // runs after the constructor has finished.
    return MembersInjectors.injectMembers(
        myIncomePresenterMembersInjector,
        new MyIncomePresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<MyIncomePresenter> create(
      MembersInjector<MyIncomePresenter> myIncomePresenterMembersInjector,
      Provider<MyIncomeContract.View> rootViewProvider,
      Provider<MyIncomeContract.Model> modelProvider) {
    return new MyIncomePresenter_Factory(
        myIncomePresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
