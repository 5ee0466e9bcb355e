/*
 * Hands out the ActivityWebContract.View stored in an ActivityWebModule, delegating every get()
 * call to provideActivityWebView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ActivityWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityWebModule_ProvideActivityWebViewFactory
    implements Factory<ActivityWebContract.View> {
  private final ActivityWebModule module;

  public ActivityWebModule_ProvideActivityWebViewFactory(ActivityWebModule module) {
    this.module = module;
  }

  @Override
  public ActivityWebContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching an injected member.
    return Preconditions.checkNotNull(
        module.provideActivityWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityWebContract.View> create(ActivityWebModule module) {
    return new ActivityWebModule_ProvideActivityWebViewFactory(module);
  }
}
