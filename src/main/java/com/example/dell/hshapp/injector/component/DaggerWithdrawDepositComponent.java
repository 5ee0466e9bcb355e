/*
 * Provides the withdraw-deposit activity with its presenter. A Builder takes a
 * WithdrawDepositModule and an ApplicationComponent, and build will not construct the component
 * until both are supplied. Construction calls initialize once, which builds providers bottom-up:
 * the view from the module, a raw model from its factory, the contract model from the module
 * wrapping that raw model, then the presenter from view and model. DoubleCheck wrapping means each
 * of those objects is made once per component and reused on every later request. inject passes a
 * WithdrawDepositActivity to a members injector backed by the presenter provider.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.WithdrawDepositModule;
import com.example.dell.hshapp.injector.module.WithdrawDepositModule_ProvideWithdrawDepositModelFactory;
import com.example.dell.hshapp.injector.module.WithdrawDepositModule_ProvideWithdrawDepositViewFactory;
import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.WithdrawDepositModel;
import com.example.dell.hshapp.mvp.model.WithdrawDepositModel_Factory;
import com.example.dell.hshapp.mvp.presenter.WithdrawDepositPresenter;
import com.example.dell.hshapp.mvp.presenter.WithdrawDepositPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.WithdrawDepositActivity;
import com.example.dell.hshapp.mvp.ui.activity.WithdrawDepositActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDepositComponent implements WithdrawDepositComponent {
  private Provider<WithdrawDepositContract.View> provideWithdrawDepositViewProvider;

  private Provider<WithdrawDepositModel> withdrawDepositModelProvider;

  private Provider<WithdrawDepositContract.Model> provideWithdrawDepositModelProvider;

  private Provider<WithdrawDepositPresenter> withdrawDepositPresenterProvider;

  private MembersInjector<WithdrawDepositActivity> withdrawDepositActivityMembersInjector;

  private DaggerWithdrawDepositComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends only on fields set above it, so the order must be kept. The presenter
   * factory reads the view and contract model providers, and the activity injector reads the
   * presenter provider. Swapping any two steps would give a factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideWithdrawDepositViewProvider =
        DoubleCheck.provider(
            WithdrawDepositModule_ProvideWithdrawDepositViewFactory.create(
                builder.withdrawDepositModule));
    // A no-op members injector is passed, so the model gets no field injection after it is
    // constructed.
    this.withdrawDepositModelProvider =
        DoubleCheck.provider(
            WithdrawDepositModel_Factory.create(MembersInjectors.<WithdrawDepositModel>noOp()));
    this.provideWithdrawDepositModelProvider =
        DoubleCheck.provider(
            WithdrawDepositModule_ProvideWithdrawDepositModelFactory.create(
                builder.withdrawDepositModule, withdrawDepositModelProvider));
    this.withdrawDepositPresenterProvider =
        DoubleCheck.provider(
            WithdrawDepositPresenter_Factory.create(
                MembersInjectors.<WithdrawDepositPresenter>noOp(),
                provideWithdrawDepositViewProvider,
                provideWithdrawDepositModelProvider));
    // This step captures the memoized presenter provider, so each activity injected by one
    // component instance receives the same presenter.
    this.withdrawDepositActivityMembersInjector =
        WithdrawDepositActivity_MembersInjector.create(withdrawDepositPresenterProvider);
  }

  @Override
  public void inject(WithdrawDepositActivity activity) {
    withdrawDepositActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawDepositModule withdrawDepositModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module, then the application component, and throws IllegalStateException naming
     * the first one missing. Only after both checks pass is initialize reached, which reads
     * builder.withdrawDepositModule.
     */
    public WithdrawDepositComponent build() {
      if (withdrawDepositModule == null) {
        throw new IllegalStateException(
            WithdrawDepositModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDepositComponent(this);
    }

    /**
     * A null argument throws immediately from checkNotNull. The method returns the builder for
     * chaining.
     */
    public Builder withdrawDepositModule(WithdrawDepositModule withdrawDepositModule) {
      this.withdrawDepositModule = Preconditions.checkNotNull(withdrawDepositModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
