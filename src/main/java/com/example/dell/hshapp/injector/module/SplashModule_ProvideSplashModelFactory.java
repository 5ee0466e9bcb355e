/*
 * Resolves SplashContract.Model in two steps on every get(). modelProvider is asked for a
 * SplashModel, and SplashModule.provideSplashModel hands that object back under the contract type.
 * A null at the end is refused. This class holds no instance of its own between calls.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets SplashModel from modelProvider and returns it through the module as the contract type.
 */
public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  /**
   * Called once per get(); it alone decides whether repeated calls share one SplashModel.
   */
  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    // The order is provider, then module, then null check. The message below is what a
    // NullPointerException carries when the module returns null.
    return Preconditions.checkNotNull(module.provideSplashModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Model> create(SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }
}
