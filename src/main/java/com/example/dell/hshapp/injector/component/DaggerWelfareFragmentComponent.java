/*
 * Sets up the welfare fragment's presenter graph. Through the Builder, a caller supplies a
 * WelfareFragmentModule and an ApplicationComponent, and build checks both before creating the
 * component. The constructor's single call to initialize links the module's view provider and the
 * model providers into the presenter provider, in that order. DoubleCheck memoizes each link, so a
 * component instance builds its view, model and presenter only once and reuses them. inject routes
 * a WelfareFragment through a members injector that draws from the presenter provider.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.WelfareFragmentModule;
import com.example.dell.hshapp.injector.module.WelfareFragmentModule_ProvideWelfareFragmentModelFactory;
import com.example.dell.hshapp.injector.module.WelfareFragmentModule_ProvideWelfareFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.WelfareFragmentModel;
import com.example.dell.hshapp.mvp.model.WelfareFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.WelfareFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.WelfareFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.WelfareFragment;
import com.example.dell.hshapp.mvp.ui.fragment.WelfareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelfareFragmentComponent implements WelfareFragmentComponent {
  private Provider<WelfareFragmentContract.View> provideWelfareFragmentViewProvider;

  private Provider<WelfareFragmentModel> welfareFragmentModelProvider;

  private Provider<WelfareFragmentContract.Model> provideWelfareFragmentModelProvider;

  private Provider<WelfareFragmentPresenter> welfareFragmentPresenterProvider;

  private MembersInjector<WelfareFragment> welfareFragmentMembersInjector;

  private DaggerWelfareFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before the factory that reads it is created: first the view, then the
   * raw model, then the module's model binding over that raw model, then the presenter from view
   * and model, and last the fragment injector. Reordering these steps would hand a factory a null
   * provider.
   */
  private void initialize(final Builder builder) {

    this.provideWelfareFragmentViewProvider =
        DoubleCheck.provider(
            WelfareFragmentModule_ProvideWelfareFragmentViewFactory.create(
                builder.welfareFragmentModule));
    // The model factory receives a no-op members injector, so no fields of the model are injected
    // after construction.
    this.welfareFragmentModelProvider =
        DoubleCheck.provider(
            WelfareFragmentModel_Factory.create(MembersInjectors.<WelfareFragmentModel>noOp()));
    this.provideWelfareFragmentModelProvider =
        DoubleCheck.provider(
            WelfareFragmentModule_ProvideWelfareFragmentModelFactory.create(
                builder.welfareFragmentModule, welfareFragmentModelProvider));
    this.welfareFragmentPresenterProvider =
        DoubleCheck.provider(
            WelfareFragmentPresenter_Factory.create(
                MembersInjectors.<WelfareFragmentPresenter>noOp(),
                provideWelfareFragmentViewProvider,
                provideWelfareFragmentModelProvider));
    // Because it wraps the DoubleCheck presenter provider, fragments injected through this
    // component share one presenter.
    this.welfareFragmentMembersInjector =
        WelfareFragment_MembersInjector.create(welfareFragmentPresenterProvider);
  }

  @Override
  public void inject(WelfareFragment fragment) {
    welfareFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WelfareFragmentModule welfareFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for whichever dependency is missing, checking the module first.
     * A successful build runs initialize, which dereferences builder.welfareFragmentModule.
     */
    public WelfareFragmentComponent build() {
      if (welfareFragmentModule == null) {
        throw new IllegalStateException(
            WelfareFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelfareFragmentComponent(this);
    }

    /**
     * Stores the module after checkNotNull, which throws on null, and returns this so setters can
     * be chained.
     */
    public Builder welfareFragmentModule(WelfareFragmentModule welfareFragmentModule) {
      this.welfareFragmentModule = Preconditions.checkNotNull(welfareFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
