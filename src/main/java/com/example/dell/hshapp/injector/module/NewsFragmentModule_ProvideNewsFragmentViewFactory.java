package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the view held by NewsFragmentModule as NewsFragmentContract.View; each get() returns the
 * same stored object because the module's field never changes.
 */
public final class NewsFragmentModule_ProvideNewsFragmentViewFactory implements Factory<NewsFragmentContract.View> {
  private final NewsFragmentModule module;

  public NewsFragmentModule_ProvideNewsFragmentViewFactory(NewsFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsFragmentContract.View get() {
    // A null view supplied to the module is caught here on request, not earlier.
    return Preconditions.checkNotNull(module.provideNewsFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFragmentContract.View> create(NewsFragmentModule module) {
    return new NewsFragmentModule_ProvideNewsFragmentViewFactory(module);
  }
}
