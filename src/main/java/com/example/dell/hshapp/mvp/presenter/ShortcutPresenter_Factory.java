/*
 * Creates ShortcutPresenter objects. Each get takes the view and model from its two providers,
 * constructs the presenter, runs member injection on it, and returns it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.ShortcutContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShortcutPresenter_Factory implements Factory<ShortcutPresenter> {
  /**
   * Applied to each presenter right after construction; injectMembers returns the instance it
   * received.
   */
  private final MembersInjector<ShortcutPresenter> shortcutPresenterMembersInjector;
  private final Provider<ShortcutContract.View> rootViewProvider;
  private final Provider<ShortcutContract.Model> modelProvider;

  public ShortcutPresenter_Factory(
      MembersInjector<ShortcutPresenter> shortcutPresenterMembersInjector,
      Provider<ShortcutContract.View> rootViewProvider,
      Provider<ShortcutContract.Model> modelProvider) {
    this.shortcutPresenterMembersInjector = shortcutPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortcutPresenter get() {
    // Every call builds a new presenter. Whether calls share a view or model is decided by the
    // providers' scoping, not by this factory.
    return MembersInjectors.injectMembers(
        shortcutPresenterMembersInjector, new ShortcutPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  public static Factory<ShortcutPresenter> create(
      MembersInjector<ShortcutPresenter> shortcutPresenterMembersInjector,
      Provider<ShortcutContract.View> rootViewProvider,
      Provider<ShortcutContract.Model> modelProvider) {
    return new ShortcutPresenter_Factory(shortcutPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
