/*
 * Dagger factory that builds MineFragmentPresenter instances from a view provider and a model
 * provider, then runs the members injector on each new instance before returning it.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.MineFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineFragmentPresenter_Factory implements Factory<MineFragmentPresenter> {
  private final MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector;

  private final Provider<MineFragmentContract.View> rootViewProvider;

  private final Provider<MineFragmentContract.Model> modelProvider;

  public MineFragmentPresenter_Factory(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector,
      Provider<MineFragmentContract.View> rootViewProvider,
      Provider<MineFragmentContract.Model> modelProvider) {
    this.mineFragmentPresenterMembersInjector = mineFragmentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineFragmentPresenter get() {
    // Each call creates a new presenter, taking the view and model from their providers at that
    // moment. Member injection runs after the constructor, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        mineFragmentPresenterMembersInjector,
        new MineFragmentPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<MineFragmentPresenter> create(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector,
      Provider<MineFragmentContract.View> rootViewProvider,
      Provider<MineFragmentContract.Model> modelProvider) {
    return new MineFragmentPresenter_Factory(
        mineFragmentPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
