/*
 * Supplies ActivityWebPresenter objects. get reads the view and model providers and passes both
 * into the presenter constructor. It then hands the new object and the stored members injector to
 * MembersInjectors.injectMembers and returns what that call gives back. create wraps the same
 * three arguments in a new factory.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.ActivityWebContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityWebPresenter_Factory implements Factory<ActivityWebPresenter> {
  private final MembersInjector<ActivityWebPresenter> activityWebPresenterMembersInjector;
  private final Provider<ActivityWebContract.View> rootViewProvider;
  private final Provider<ActivityWebContract.Model> modelProvider;

  public ActivityWebPresenter_Factory(
      MembersInjector<ActivityWebPresenter> activityWebPresenterMembersInjector,
      Provider<ActivityWebContract.View> rootViewProvider,
      Provider<ActivityWebContract.Model> modelProvider) {
    this.activityWebPresenterMembersInjector = activityWebPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivityWebPresenter get() {
    // The view provider feeds the constructor's first argument and the model provider its second.
    // Each get returns a new presenter, so no state carries over between calls.
    return MembersInjectors.injectMembers(
        activityWebPresenterMembersInjector,
        new ActivityWebPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<ActivityWebPresenter> create(
      MembersInjector<ActivityWebPresenter> activityWebPresenterMembersInjector,
      Provider<ActivityWebContract.View> rootViewProvider,
      Provider<ActivityWebContract.Model> modelProvider) {
    return new ActivityWebPresenter_Factory(
        activityWebPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
