/*
 * Hands out the AboutUsContract.View held by an AboutUsModule, delegating every get() call to
 * provideAboutUsView.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A Factory for providing AboutUsContract.View */
public final class AboutUsModule_ProvideAboutUsViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsModule module;

  public AboutUsModule_ProvideAboutUsViewFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    // If provideAboutUsView returns null, this throws a NullPointerException with the message
    // instead of letting null reach an injected member.
    return Preconditions.checkNotNull(
        module.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsContract.View> create(AboutUsModule module) {
    return new AboutUsModule_ProvideAboutUsViewFactory(module);
  }
}
