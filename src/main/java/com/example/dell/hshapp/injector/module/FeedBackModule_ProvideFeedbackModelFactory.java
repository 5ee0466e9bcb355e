/*
 * Supplies FeedbackContract.Model by asking modelProvider for a FeedbackModel and passing it
 * through FeedBackModule.provideFeedbackModel, giving the interface binding its concrete model.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackModule_ProvideFeedbackModelFactory
    implements Factory<FeedbackContract.Model> {
  private final FeedBackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedBackModule_ProvideFeedbackModelFactory(
      FeedBackModule module, Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    // No caching here: each get() calls modelProvider.get() and the module method again, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFeedbackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module and the model provider.
   */
  public static Factory<FeedbackContract.Model> create(
      FeedBackModule module, Provider<FeedbackModel> modelProvider) {
    return new FeedBackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }
}
