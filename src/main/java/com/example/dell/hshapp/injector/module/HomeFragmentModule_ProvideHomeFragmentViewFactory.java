/*
 * Hands the Home fragment's view to Dagger as HomeFragmentContract.View; each get() asks the
 * module for the view it holds, so create() and the constructor only store the module.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentViewFactory implements Factory<HomeFragmentContract.View> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeFragmentViewFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.View get() {
    // A null view from the module stops here with a NullPointerException carrying this message, so
    // no consumer receives null.
    return Preconditions.checkNotNull(module.provideHomeFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragmentContract.View> create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideHomeFragmentViewFactory(module);
  }
}
