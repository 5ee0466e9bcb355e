/*
 * Builds AboutUsPresenter instances for Dagger. get pulls a view and a model from their providers,
 * constructs a new presenter with them, then runs the members injector on it before returning it.
 * The static create method does the same job as the constructor, taking the same three arguments.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.AboutUsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;
  private final Provider<AboutUsContract.View> rootViewProvider;
  private final Provider<AboutUsContract.Model> modelProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<AboutUsContract.View> rootViewProvider,
      Provider<AboutUsContract.Model> modelProvider) {
    this.aboutUsPresenterMembersInjector = aboutUsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // Each get call creates a fresh presenter and fetches fresh values from both providers; the
    // factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        aboutUsPresenterMembersInjector,
        new AboutUsPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<AboutUsContract.View> rootViewProvider,
      Provider<AboutUsContract.Model> modelProvider) {
    return new AboutUsPresenter_Factory(
        aboutUsPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
