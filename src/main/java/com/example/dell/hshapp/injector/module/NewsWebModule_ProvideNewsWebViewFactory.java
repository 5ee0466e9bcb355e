package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.NewsWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives Dagger NewsWebContract.View by reading the view kept in NewsWebModule; every call returns
 * that same object.
 */
public final class NewsWebModule_ProvideNewsWebViewFactory implements Factory<NewsWebContract.View> {
  private final NewsWebModule module;

  public NewsWebModule_ProvideNewsWebViewFactory(NewsWebModule module) {
    this.module = module;
  }

  @Override
  public NewsWebContract.View get() {
    // Null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideNewsWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsWebContract.View> create(NewsWebModule module) {
    return new NewsWebModule_ProvideNewsWebViewFactory(module);
  }
}
