/*
 * Hands out the FeedbackContract.View stored in a FeedBackModule, delegating every get() call to
 * provideFeedbackView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_ProvideFeedbackViewFactory
    implements Factory<FeedbackContract.View> {
  private final FeedBackModule module;

  public FeedBackModule_ProvideFeedbackViewFactory(FeedBackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching an injected member.
    return Preconditions.checkNotNull(
        module.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedBackModule module) {
    return new FeedBackModule_ProvideFeedbackViewFactory(module);
  }
}
