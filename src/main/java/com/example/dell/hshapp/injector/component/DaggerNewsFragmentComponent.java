/*
 * Supplies NewsFragment with its presenter. The presenter is composed from a view taken from
 * NewsFragmentModule and a model that is given the DaoSession exposed by the ApplicationComponent.
 * Configuration flows Builder, then build(), then constructor, then initialize(). Initialize only
 * links providers to one another, so construction is deferred until inject() asks for the
 * presenter. Everything beneath the presenter is then created on demand in dependency order: the
 * view, the session, the concrete model, then the contract model.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.NewsFragmentModule;
import com.example.dell.hshapp.injector.module.NewsFragmentModule_ProvideNewsFragmentModelFactory;
import com.example.dell.hshapp.injector.module.NewsFragmentModule_ProvideNewsFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.NewsFragmentModel;
import com.example.dell.hshapp.mvp.model.NewsFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.NewsFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.NewsFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.NewsFragment;
import com.example.dell.hshapp.mvp.ui.fragment.NewsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires NewsFragment. The model's DaoSession comes from the ApplicationComponent; one view, one model and
 * one presenter are built per component instance.
 */
public final class DaggerNewsFragmentComponent implements NewsFragmentComponent {
  private Provider<NewsFragmentContract.View> provideNewsFragmentViewProvider;

  /**
   * Has no cache of its own and re-queries the parent on every get(). The model provider above it
   * is memoized and calls it only while building the model.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<NewsFragmentModel> newsFragmentModelProvider;

  /**
   * Binds the concrete model to NewsFragmentContract.Model through the module. The presenter
   * factory consumes this provider.
   */
  private Provider<NewsFragmentContract.Model> provideNewsFragmentModelProvider;

  private Provider<NewsFragmentPresenter> newsFragmentPresenterProvider;

  /**
   * Created last because it needs the finished presenter provider.
   */
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private DaggerNewsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before dependents because each create call stores the field value it
   * sees at that moment. For example, building the presenter factory before
   * newsFragmentModelProvider would store a null model provider.
   */
  private void initialize(final Builder builder) {

    this.provideNewsFragmentViewProvider =
        DoubleCheck.provider(NewsFragmentModule_ProvideNewsFragmentViewFactory.create(builder.newsFragmentModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Taken from the Builder once, when the adapter is created.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // Turns a null session from the parent into a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The model is built with no member injection. Its session arrives as the constructor argument
    // from getDaoSessionProvider.
    this.newsFragmentModelProvider =
        DoubleCheck.provider(
            NewsFragmentModel_Factory.create(MembersInjectors.<NewsFragmentModel>noOp(), getDaoSessionProvider));
    this.provideNewsFragmentModelProvider =
        DoubleCheck.provider(
            NewsFragmentModule_ProvideNewsFragmentModelFactory.create(builder.newsFragmentModule, newsFragmentModelProvider));
    this.newsFragmentPresenterProvider =
        DoubleCheck.provider(
            NewsFragmentPresenter_Factory.create(
                MembersInjectors.<NewsFragmentPresenter>noOp(),
                provideNewsFragmentViewProvider,
                provideNewsFragmentModelProvider));
    this.newsFragmentMembersInjector = NewsFragment_MembersInjector.create(newsFragmentPresenterProvider);
  }

  /**
   * The first call triggers construction of the whole chain. Further calls on this component hand
   * out the same presenter and, with it, the same view.
   */
  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsFragmentModule newsFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. The module check runs first, so it is the one reported when both
     * are absent. Each call creates an independent component.
     */
    public NewsFragmentComponent build() {
      if (newsFragmentModule == null) {
        throw new IllegalStateException(NewsFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFragmentComponent(this);
    }

    /**
     * NullPointerException on null. Setting it twice keeps the second module.
     */
    public Builder newsFragmentModule(NewsFragmentModule newsFragmentModule) {
      this.newsFragmentModule = Preconditions.checkNotNull(newsFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
