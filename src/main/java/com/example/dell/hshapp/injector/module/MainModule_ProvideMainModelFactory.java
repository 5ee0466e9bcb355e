/*
 * Turns a MainModel into a MainContract.Model on each get(). It asks modelProvider for the
 * instance, passes it to MainModule.provideMainModel, and rejects a null result. Scoping and reuse
 * are not handled here; they depend on the provider.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets MainModel from modelProvider and returns it through the module as the contract type.
 */
public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // The provider runs first, so a failure while creating MainModel surfaces before the module
    // method runs. A null from the module throws NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the two collaborators without calling either.
   */
  public static Factory<MainContract.Model> create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }
}
