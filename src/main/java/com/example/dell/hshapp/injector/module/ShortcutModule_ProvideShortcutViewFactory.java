package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ShortcutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by ShortcutModule and keeps no copy, so every get() goes back to the module.
 */
public final class ShortcutModule_ProvideShortcutViewFactory implements Factory<ShortcutContract.View> {
  private final ShortcutModule module;

  public ShortcutModule_ProvideShortcutViewFactory(ShortcutModule module) {
    this.module = module;
  }

  @Override
  public ShortcutContract.View get() {
    return Preconditions.checkNotNull(module.provideShortcutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortcutContract.View> create(ShortcutModule module) {
    return new ShortcutModule_ProvideShortcutViewFactory(module);
  }
}
