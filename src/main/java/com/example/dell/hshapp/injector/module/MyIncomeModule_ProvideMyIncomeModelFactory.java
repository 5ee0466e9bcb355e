/*
 * Supplies MyIncomeContract.Model by pulling a MyIncomeModel from the provider and routing it
 * through the module, which hands back that same object typed as the interface.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.MyIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeModule_ProvideMyIncomeModelFactory implements Factory<MyIncomeContract.Model> {
  private final MyIncomeModule module;

  /**
   * Read only inside get(), so the model is created or fetched when first requested, not when this
   * factory is made.
   */
  private final Provider<MyIncomeModel> modelProvider;

  public MyIncomeModule_ProvideMyIncomeModelFactory(MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIncomeContract.Model get() {
    // Provider first, then module, then the null check; a null at any step ends in
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideMyIncomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIncomeContract.Model> create(MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    return new MyIncomeModule_ProvideMyIncomeModelFactory(module, modelProvider);
  }
}
