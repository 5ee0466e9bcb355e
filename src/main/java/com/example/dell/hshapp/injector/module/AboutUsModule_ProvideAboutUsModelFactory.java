/*
 * Supplies AboutUsContract.Model on request by first asking modelProvider for an AboutUsModel and
 * then passing that object through AboutUsModule.provideAboutUsModel, which is how the interface
 * binding gets its concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A Factory for providing AboutUsContract.Model */
public final class AboutUsModule_ProvideAboutUsModelFactory
    implements Factory<AboutUsContract.Model> {
  private final AboutUsModule module;

  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModule_ProvideAboutUsModelFactory(
      AboutUsModule module, Provider<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsContract.Model get() {
    // Nothing is cached here: each get() calls modelProvider.get() and the module method again,
    // and a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAboutUsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the model provider.
   */
  public static Factory<AboutUsContract.Model> create(
      AboutUsModule module, Provider<AboutUsModel> modelProvider) {
    return new AboutUsModule_ProvideAboutUsModelFactory(module, modelProvider);
  }
}
