package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.MineFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps MineFragmentModule so Dagger can request the Mine fragment view; the module's field is
 * final, so every get() yields the same view object.
 */
public final class MineFragmentModule_ProvideMineFragmentViewFactory implements Factory<MineFragmentContract.View> {
  private final MineFragmentModule module;

  public MineFragmentModule_ProvideMineFragmentViewFactory(MineFragmentModule module) {
    this.module = module;
  }

  @Override
  public MineFragmentContract.View get() {
    // A module built with a null view fails on the first get() with NullPointerException rather
    // than at construction.
    return Preconditions.checkNotNull(module.provideMineFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineFragmentContract.View> create(MineFragmentModule module) {
    return new MineFragmentModule_ProvideMineFragmentViewFactory(module);
  }
}
