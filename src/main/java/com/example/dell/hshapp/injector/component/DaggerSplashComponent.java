/*
 * Creates and hands SplashActivity its presenter, which is composed of the SplashModule's view and
 * a model given the DaoSession exposed by the ApplicationComponent. Setup requires setting both
 * inputs on the Builder. build() validates them and the private constructor calls initialize(),
 * which wires factories bottom-up without instantiating anything. Instances appear only when
 * inject() asks for the presenter. That request pulls the view and the contract model, which in
 * turn pulls the concrete model and the parent's session.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.SplashModule;
import com.example.dell.hshapp.injector.module.SplashModule_ProvideSplashModelFactory;
import com.example.dell.hshapp.injector.module.SplashModule_ProvideSplashViewFactory;
import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.SplashModel;
import com.example.dell.hshapp.mvp.model.SplashModel_Factory;
import com.example.dell.hshapp.mvp.presenter.SplashPresenter;
import com.example.dell.hshapp.mvp.presenter.SplashPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.SplashActivity;
import com.example.dell.hshapp.mvp.ui.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the SplashActivity screen. The model's DaoSession comes from the ApplicationComponent; view, model
 * and presenter are cached per component instance.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashContract.View> provideSplashViewProvider;

  /**
   * Goes back to the parent on every get(). Only splashModelProvider, which is memoized, calls it.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<SplashModel> splashModelProvider;

  /**
   * The module converts the cached concrete model into the contract type, and this provider feeds
   * the presenter.
   */
  private Provider<SplashContract.Model> provideSplashModelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Supplies the activity's injected members from splashPresenterProvider alone.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before anything that consumes them. Each create call keeps the
   * reference it is given, so reordering these lines would embed nulls that fail only at injection
   * time.
   */
  private void initialize(final Builder builder) {

    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Fixed when the adapter is created. Later Builder setter calls have no effect on it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // Throws NullPointerException with this message if the parent hands back null.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The model receives no member injection, only its constructor's session argument.
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashModel_Factory.create(MembersInjectors.<SplashModel>noOp(), getDaoSessionProvider));
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                MembersInjectors.<SplashPresenter>noOp(),
                provideSplashViewProvider,
                provideSplashModelProvider));
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  /**
   * The first call builds everything. A later call on the same component, such as for a recreated
   * activity, receives the same presenter tied to the original view.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the parent component. Each successful call returns a fresh
     * component with its own instances.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Rejects null at once. Calling again replaces the module.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
