/*
 * Hands out the BitDealFragmentContract.View stored in a BitDealFragmentModule, delegating every
 * get() call to provideBitDealFragmentView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitDealFragmentModule_ProvideBitDealFragmentViewFactory
    implements Factory<BitDealFragmentContract.View> {
  private final BitDealFragmentModule module;

  public BitDealFragmentModule_ProvideBitDealFragmentViewFactory(BitDealFragmentModule module) {
    this.module = module;
  }

  @Override
  public BitDealFragmentContract.View get() {
    // A null view from the module throws a NullPointerException with this message, so a missing
    // view fails here instead of inside the fragment.
    return Preconditions.checkNotNull(
        module.provideBitDealFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitDealFragmentContract.View> create(BitDealFragmentModule module) {
    return new BitDealFragmentModule_ProvideBitDealFragmentViewFactory(module);
  }
}
