/*
 * Assembles the deal fragment's presenter together with its view and model, then injects that
 * presenter into a BitDealFragment. Callers chain builder(), bitDealFragmentModule,
 * applicationComponent and build. build checks that both are present and then runs initialize
 * through the private constructor. Each binding is memoized by DoubleCheck, so one component holds
 * one view, one model and one presenter. A fragment that builds a new component each time gets a
 * fresh set, while reusing a component reuses the set.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.BitDealFragmentModule;
import com.example.dell.hshapp.injector.module.BitDealFragmentModule_ProvideBitDealFragmentModelFactory;
import com.example.dell.hshapp.injector.module.BitDealFragmentModule_ProvideBitDealFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.BitDealFragmentModel;
import com.example.dell.hshapp.mvp.model.BitDealFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.BitDealFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.BitDealFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.BitDealFragment;
import com.example.dell.hshapp.mvp.ui.fragment.BitDealFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBitDealFragmentComponent implements BitDealFragmentComponent {
  private Provider<BitDealFragmentContract.View> provideBitDealFragmentViewProvider;

  private Provider<BitDealFragmentModel> bitDealFragmentModelProvider;

  private Provider<BitDealFragmentContract.Model> provideBitDealFragmentModelProvider;

  private Provider<BitDealFragmentPresenter> bitDealFragmentPresenterProvider;

  private MembersInjector<BitDealFragment> bitDealFragmentMembersInjector;

  private DaggerBitDealFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are linked in dependency order. The view comes from the module, and the concrete
   * model is built with no members injection and then re-exposed as the contract Model by the
   * module. The presenter combines the two. A provider used before assignment would be null, so
   * this sequence must hold.
   */
  private void initialize(final Builder builder) {

    this.provideBitDealFragmentViewProvider =
        DoubleCheck.provider(
            BitDealFragmentModule_ProvideBitDealFragmentViewFactory .create(
                builder.bitDealFragmentModule));

    this.bitDealFragmentModelProvider =
        DoubleCheck.provider(
            BitDealFragmentModel_Factory .create(
                MembersInjectors.<BitDealFragmentModel>noOp()));

    this.provideBitDealFragmentModelProvider =
        DoubleCheck.provider(
            BitDealFragmentModule_ProvideBitDealFragmentModelFactory .create(
                builder.bitDealFragmentModule, bitDealFragmentModelProvider));

    // The presenter factory gets a no-op members injector, so the presenter is configured only
    // through its constructor arguments: the view and the model providers.
    this.bitDealFragmentPresenterProvider =
        DoubleCheck.provider(
            BitDealFragmentPresenter_Factory .create(
                MembersInjectors.<BitDealFragmentPresenter>noOp(),
                provideBitDealFragmentViewProvider,
                provideBitDealFragmentModelProvider));

    this.bitDealFragmentMembersInjector =
        BitDealFragment_MembersInjector.create(bitDealFragmentPresenterProvider);
  }

  @Override
  public void inject(BitDealFragment fragment) {
    // injectMembers pulls the presenter from its provider. On the first call that chain creates
    // the view, model and presenter; later calls reuse them.
    bitDealFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BitDealFragmentModule bitDealFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BitDealFragmentComponent build() {
      // A missing module or application component stops build with an IllegalStateException whose
      // message names the class that must be set.
      if (bitDealFragmentModule == null) {
        throw new IllegalStateException(
            BitDealFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBitDealFragmentComponent(this);
    }

    public Builder bitDealFragmentModule(BitDealFragmentModule bitDealFragmentModule) {
      // The null check throws NullPointerException in the setter, so build only ever sees a
      // non-null module or none at all.
      this.bitDealFragmentModule = Preconditions.checkNotNull(bitDealFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
