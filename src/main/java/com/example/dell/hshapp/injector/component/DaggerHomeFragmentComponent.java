/*
 * Builds HomeFragment's provider graph once, in the constructor: the view and model come from
 * HomeFragmentModule, the model is built from the DaoSession, and the presenter from that view and
 * model. inject then fills a fragment's presenter field from the cached presenter provider. Both
 * the module and the ApplicationComponent must be set on the Builder, or build throws
 * IllegalStateException.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.HomeFragmentModule;
import com.example.dell.hshapp.injector.module.HomeFragmentModule_ProvideHomeFragmentModelFactory;
import com.example.dell.hshapp.injector.module.HomeFragmentModule_ProvideHomeFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.HomeFragmentModel;
import com.example.dell.hshapp.mvp.model.HomeFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.HomeFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.HomeFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.HomeFragment;
import com.example.dell.hshapp.mvp.ui.fragment.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires HomeFragment. The model's DaoSession comes from the ApplicationComponent; one view, one model and
 * one presenter are built per component instance.
 */
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<HomeFragmentContract.View> provideHomeFragmentViewProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<HomeFragmentModel> homeFragmentModelProvider;

  private Provider<HomeFragmentContract.Model> provideHomeFragmentModelProvider;

  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must stay in this order, because each create call captures the provider fields
   * as they stand at that moment; moving the presenter line above the view or model lines would
   * hand it null providers.
   */
  private void initialize(final Builder builder) {

    this.provideHomeFragmentViewProvider =
        DoubleCheck.provider(HomeFragmentModule_ProvideHomeFragmentViewFactory.create(builder.homeFragmentModule));
    // Not cached here: each get asks the ApplicationComponent again, and a null answer throws
    // NullPointerException with the message below. Since the model provider is cached, this runs
    // only once per component, when the model is first built.
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp means no fields are injected into the model once it is built; its DaoSession comes only
    // through the factory.
    this.homeFragmentModelProvider =
        DoubleCheck.provider(
            HomeFragmentModel_Factory.create(MembersInjectors.<HomeFragmentModel>noOp(), getDaoSessionProvider));
    // The module's provide method receives the cached HomeFragmentModel provider and supplies the
    // contract-typed model the presenter asks for.
    this.provideHomeFragmentModelProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeFragmentModelFactory.create(builder.homeFragmentModule, homeFragmentModelProvider));
    this.homeFragmentPresenterProvider =
        DoubleCheck.provider(
            HomeFragmentPresenter_Factory.create(
                MembersInjectors.<HomeFragmentPresenter>noOp(),
                provideHomeFragmentViewProvider,
                provideHomeFragmentModelProvider));
    // Every HomeFragment injected by this component receives the presenter from this single cached
    // provider.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homeFragmentPresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Calling inject on two fragments with one component gives both the same presenter instance.
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HomeFragmentComponent build() {
      // Both inputs are checked here, so a missing one fails at build rather than later inside a
      // provider.
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
