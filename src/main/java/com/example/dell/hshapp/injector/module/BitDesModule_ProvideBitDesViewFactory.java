/*
 * Hands out the BitDesContract.View stored in a BitDesModule, delegating every get() call to
 * provideBitDesView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.BitDesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitDesModule_ProvideBitDesViewFactory implements Factory<BitDesContract.View> {
  private final BitDesModule module;

  public BitDesModule_ProvideBitDesViewFactory(BitDesModule module) {
    this.module = module;
  }

  @Override
  public BitDesContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching an injected member.
    return Preconditions.checkNotNull(
        module.provideBitDesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitDesContract.View> create(BitDesModule module) {
    return new BitDesModule_ProvideBitDesViewFactory(module);
  }
}
