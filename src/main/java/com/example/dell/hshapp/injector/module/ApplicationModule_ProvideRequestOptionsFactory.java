/*
 * Hands out the RequestOptions stored in an ApplicationModule, delegating every get() call to
 * provideRequestOptions.
 */
package com.example.dell.hshapp.injector.module;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRequestOptionsFactory
    implements Factory<RequestOptions> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRequestOptionsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RequestOptions get() {
    // A null RequestOptions from the module, for example one passed to its constructor, throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestOptions> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRequestOptionsFactory(module);
  }
}
