/*
 * Provides NewsWebActivity with a presenter combining the NewsWebModule's view and a model fed by
 * the ApplicationComponent's DaoSession. The Builder must receive both inputs before build().
 * build() hands the Builder to the private constructor, whose initialize() connects the providers
 * without constructing anything. When inject() runs, the members injector requests the presenter,
 * which pulls in the view and the contract model. The contract model in turn pulls in the concrete
 * model and then the session.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.NewsWebModule;
import com.example.dell.hshapp.injector.module.NewsWebModule_ProvideNewsWebModelFactory;
import com.example.dell.hshapp.injector.module.NewsWebModule_ProvideNewsWebViewFactory;
import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.NewsWebModel;
import com.example.dell.hshapp.mvp.model.NewsWebModel_Factory;
import com.example.dell.hshapp.mvp.presenter.NewsWebPresenter;
import com.example.dell.hshapp.mvp.presenter.NewsWebPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.NewsWebActivity;
import com.example.dell.hshapp.mvp.ui.activity.NewsWebActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires NewsWebActivity. The model's DaoSession comes from the ApplicationComponent; one view, one model and
 * one presenter are built per component instance.
 */
public final class DaggerNewsWebComponent implements NewsWebComponent {
  private Provider<NewsWebContract.View> provideNewsWebViewProvider;

  /**
   * Fresh call to the parent on every get(). It is read only by the memoized newsWebModelProvider.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<NewsWebModel> newsWebModelProvider;

  /**
   * The module's provide method receives the cached concrete model. Its own result is cached as
   * well.
   */
  private Provider<NewsWebContract.Model> provideNewsWebModelProvider;

  private Provider<NewsWebPresenter> newsWebPresenterProvider;

  /**
   * Draws what it injects into the activity from newsWebPresenterProvider.
   */
  private MembersInjector<NewsWebActivity> newsWebActivityMembersInjector;

  private DaggerNewsWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are chained in this order because each factory stores the provider references
   * current at creation. Moving a line down below its consumer would pass that consumer a null.
   */
  private void initialize(final Builder builder) {

    this.provideNewsWebViewProvider =
        DoubleCheck.provider(NewsWebModule_ProvideNewsWebViewFactory.create(builder.newsWebModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Captured from the Builder at creation, so changing the Builder afterwards has no
          // effect here.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // Fails with NullPointerException and this message if the parent yields null. Because
            // nothing is cached on failure, a later request asks again.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No member injection for the model. It depends only on the session through its constructor.
    this.newsWebModelProvider =
        DoubleCheck.provider(
            NewsWebModel_Factory.create(MembersInjectors.<NewsWebModel>noOp(), getDaoSessionProvider));
    this.provideNewsWebModelProvider =
        DoubleCheck.provider(
            NewsWebModule_ProvideNewsWebModelFactory.create(builder.newsWebModule, newsWebModelProvider));
    this.newsWebPresenterProvider =
        DoubleCheck.provider(
            NewsWebPresenter_Factory.create(
                MembersInjectors.<NewsWebPresenter>noOp(),
                provideNewsWebViewProvider,
                provideNewsWebModelProvider));
    this.newsWebActivityMembersInjector = NewsWebActivity_MembersInjector.create(newsWebPresenterProvider);
  }

  /**
   * Calling this again on the same component, say for a second activity, passes the already-built
   * presenter, still holding the first view.
   */
  @Override
  public void inject(NewsWebActivity activity) {
    newsWebActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewsWebModule newsWebModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module first.
     * Repeated calls produce separate components.
     */
    public NewsWebComponent build() {
      if (newsWebModule == null) {
        throw new IllegalStateException(NewsWebModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsWebComponent(this);
    }

    /**
     * Null is rejected at once. A repeated call overwrites the earlier value.
     */
    public Builder newsWebModule(NewsWebModule newsWebModule) {
      this.newsWebModule = Preconditions.checkNotNull(newsWebModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
