/*
 * Hands out the context, database session and image request options held by the ApplicationModule
 * through ApplicationComponent. Each provider is wrapped in DoubleCheck: the first get calls the
 * module's factory, and every later get returns that same object, even across threads. The screen
 * components reach these objects through this component's getters.
 */
package com.example.dell.hshapp.injector.component;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.ApplicationModule;
import com.example.dell.hshapp.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import com.example.dell.hshapp.injector.module.ApplicationModule_ProvideDaoSessionFactory;
import com.example.dell.hshapp.injector.module.ApplicationModule_ProvideRequestOptionsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<RequestOptions> provideRequestOptionsProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The providers are built from the module at construction, but no module method is called
    // until the matching getter is first used.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideDaoSessionProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDaoSessionFactory.create(builder.applicationModule));
    this.provideRequestOptionsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRequestOptionsFactory.create(builder.applicationModule));
  }

  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  @Override
  public RequestOptions getRequestOptions() {
    return provideRequestOptionsProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A missing module is reported here by build, not later when a getter is first called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException at once if the module is null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
