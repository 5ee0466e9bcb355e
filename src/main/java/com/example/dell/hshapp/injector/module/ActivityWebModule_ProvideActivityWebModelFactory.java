/*
 * Supplies ActivityWebContract.Model by asking modelProvider for an ActivityWebModel and passing
 * it through ActivityWebModule.provideActivityWebModel, giving the interface binding its concrete
 * model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ActivityWebContract;
import com.example.dell.hshapp.mvp.model.ActivityWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityWebModule_ProvideActivityWebModelFactory
    implements Factory<ActivityWebContract.Model> {
  private final ActivityWebModule module;

  private final Provider<ActivityWebModel> modelProvider;

  public ActivityWebModule_ProvideActivityWebModelFactory(
      ActivityWebModule module, Provider<ActivityWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivityWebContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method afresh, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivityWebModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the model provider.
   */
  public static Factory<ActivityWebContract.Model> create(
      ActivityWebModule module, Provider<ActivityWebModel> modelProvider) {
    return new ActivityWebModule_ProvideActivityWebModelFactory(module, modelProvider);
  }
}
