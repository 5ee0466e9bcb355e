/*
 * Gives Dagger ShortcutContract.Model: get() pulls a ShortcutModel from modelProvider, routes it
 * through the module's provides method, and returns the same object as the interface type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.ShortcutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortcutModule_ProvideShortcutModelFactory implements Factory<ShortcutContract.Model> {
  private final ShortcutModule module;

  /**
   * Looked up on each get(), never earlier; this factory stores no model between calls.
   */
  private final Provider<ShortcutModel> modelProvider;

  public ShortcutModule_ProvideShortcutModelFactory(ShortcutModule module, Provider<ShortcutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortcutContract.Model get() {
    // Steps run provider, module, then the null check, which throws NullPointerException if the
    // model is null.
    return Preconditions.checkNotNull(module.provideShortcutModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortcutContract.Model> create(ShortcutModule module, Provider<ShortcutModel> modelProvider) {
    return new ShortcutModule_ProvideShortcutModelFactory(module, modelProvider);
  }
}
