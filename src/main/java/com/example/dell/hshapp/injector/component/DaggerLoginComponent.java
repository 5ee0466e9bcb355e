/*
 * Builds LoginActivity's provider graph once, in the constructor: the view and model come from
 * LoginModule, the model is built from the DaoSession, and the presenter from that view and model.
 * inject then fills the activity's presenter field from the cached presenter provider. Both the
 * module and the ApplicationComponent must be set on the Builder, or build throws
 * IllegalStateException.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.LoginModule;
import com.example.dell.hshapp.injector.module.LoginModule_ProvideLoginModelFactory;
import com.example.dell.hshapp.injector.module.LoginModule_ProvideLoginViewFactory;
import com.example.dell.hshapp.mvp.contract.LoginContract;
import com.example.dell.hshapp.mvp.model.LoginModel;
import com.example.dell.hshapp.mvp.model.LoginModel_Factory;
import com.example.dell.hshapp.mvp.presenter.LoginPresenter;
import com.example.dell.hshapp.mvp.presenter.LoginPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the LoginActivity screen. The model's DaoSession comes from the ApplicationComponent; view, model
 * and presenter are cached per component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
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

    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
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
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(MembersInjectors.<LoginModel>noOp(), getDaoSessionProvider));
    // The module's provide method receives the cached LoginModel provider and supplies the
    // contract-typed model the presenter asks for.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideLoginViewProvider,
                provideLoginModelProvider));
    // Every LoginActivity injected by this component receives the presenter from this single
    // cached provider.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Injecting a second activity with the same component hands it the same presenter instance.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LoginComponent build() {
      // Both inputs are checked here, so a missing one fails at build rather than later inside a
      // provider.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
