package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by SplashModule and keeps no copy, so every get() goes back to the module.
 */
public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }
}
