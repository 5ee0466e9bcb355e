/*
 * Creates the presenter, view and model for the BitDes activity and injects the presenter into a
 * BitDesActivity. A Builder collects a BitDesModule and an ApplicationComponent. build validates
 * them and constructs the component, whose initialize links all providers in one pass. DoubleCheck
 * wrapping makes each binding a single instance for the lifetime of the component object.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.BitDesModule;
import com.example.dell.hshapp.injector.module.BitDesModule_ProvideBitDesModelFactory;
import com.example.dell.hshapp.injector.module.BitDesModule_ProvideBitDesViewFactory;
import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.BitDesModel;
import com.example.dell.hshapp.mvp.model.BitDesModel_Factory;
import com.example.dell.hshapp.mvp.presenter.BitDesPresenter;
import com.example.dell.hshapp.mvp.presenter.BitDesPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.BitDesActivity;
import com.example.dell.hshapp.mvp.ui.activity.BitDesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBitDesComponent implements BitDesComponent {
  private Provider<BitDesContract.View> provideBitDesViewProvider;

  private Provider<BitDesModel> bitDesModelProvider;

  private Provider<BitDesContract.Model> provideBitDesModelProvider;

  private Provider<BitDesPresenter> bitDesPresenterProvider;

  private MembersInjector<BitDesActivity> bitDesActivityMembersInjector;

  private DaggerBitDesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends only on earlier ones. The concrete model feeds the module's Model
   * binding, and the view and Model bindings feed the presenter, which feeds the activity
   * injector. Moving a line above its input would pass a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideBitDesViewProvider =
        DoubleCheck.provider(BitDesModule_ProvideBitDesViewFactory .create(builder.bitDesModule));

    // The concrete model is built without field injection, because its members injector is a
    // no-op.
    this.bitDesModelProvider =
        DoubleCheck.provider(BitDesModel_Factory .create(MembersInjectors.<BitDesModel>noOp()));

    this.provideBitDesModelProvider =
        DoubleCheck.provider(
            BitDesModule_ProvideBitDesModelFactory .create(
                builder.bitDesModule, bitDesModelProvider));

    this.bitDesPresenterProvider =
        DoubleCheck.provider(
            BitDesPresenter_Factory .create(
                MembersInjectors.<BitDesPresenter>noOp(),
                provideBitDesViewProvider,
                provideBitDesModelProvider));

    this.bitDesActivityMembersInjector =
        BitDesActivity_MembersInjector.create(bitDesPresenterProvider);
  }

  @Override
  public void inject(BitDesActivity activity) {
    // Injection resolves the memoized presenter, so the first call creates the presenter and its
    // view and model, and later calls return the same ones.
    bitDesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BitDesModule bitDesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BitDesComponent build() {
      // Both inputs are mandatory; the module is checked first, then the application component,
      // each failing with IllegalStateException if absent.
      if (bitDesModule == null) {
        throw new IllegalStateException(BitDesModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBitDesComponent(this);
    }

    public Builder bitDesModule(BitDesModule bitDesModule) {
      // Null is rejected here by a NullPointerException.
      this.bitDesModule = Preconditions.checkNotNull(bitDesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
