package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by WelfareFragmentModule and keeps no copy, so every get() goes back to the module.
 */
public final class WelfareFragmentModule_ProvideWelfareFragmentViewFactory implements Factory<WelfareFragmentContract.View> {
  private final WelfareFragmentModule module;

  public WelfareFragmentModule_ProvideWelfareFragmentViewFactory(WelfareFragmentModule module) {
    this.module = module;
  }

  @Override
  public WelfareFragmentContract.View get() {
    return Preconditions.checkNotNull(module.provideWelfareFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelfareFragmentContract.View> create(WelfareFragmentModule module) {
    return new WelfareFragmentModule_ProvideWelfareFragmentViewFactory(module);
  }
}
