/*
 * Wires the service fragment to its presenter. The Builder must receive both a
 * ServiceFragmentModule and an ApplicationComponent before build will construct the component. The
 * constructor runs initialize exactly once; initialize turns the module's view binding and a model
 * factory into providers, wraps the raw model in the module's contract binding, and feeds the view
 * and model providers into the presenter factory. Each of these is wrapped by DoubleCheck, so one
 * component instance yields a single shared view, model and presenter. inject then applies the
 * presenter provider to a ServiceFragment through its members injector.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.ServiceFragmentModule;
import com.example.dell.hshapp.injector.module.ServiceFragmentModule_ProvideServiceFragmentModelFactory;
import com.example.dell.hshapp.injector.module.ServiceFragmentModule_ProvideServiceFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;
import com.example.dell.hshapp.mvp.model.ServiceFragmentModel;
import com.example.dell.hshapp.mvp.model.ServiceFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.ServiceFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.ServiceFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.ServiceFragment;
import com.example.dell.hshapp.mvp.ui.fragment.ServiceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceFragmentComponent implements ServiceFragmentComponent {
  private Provider<ServiceFragmentContract.View> provideServiceFragmentViewProvider;

  private Provider<ServiceFragmentModel> serviceFragmentModelProvider;

  private Provider<ServiceFragmentContract.Model> provideServiceFragmentModelProvider;

  private Provider<ServiceFragmentPresenter> serviceFragmentPresenterProvider;

  private MembersInjector<ServiceFragment> serviceFragmentMembersInjector;

  private DaggerServiceFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependencies. The module view provider and the raw model provider are
   * built first, and the contract model provider is built from the module plus the raw model. The
   * presenter provider takes both, and the fragment injector takes the presenter provider, so
   * moving any step earlier would pass a still-null field.
   */
  private void initialize(final Builder builder) {

    this.provideServiceFragmentViewProvider =
        DoubleCheck.provider(
            ServiceFragmentModule_ProvideServiceFragmentViewFactory.create(
                builder.serviceFragmentModule));
    // The no-op members injector means the factory performs no field injection on the model after
    // constructing it.
    this.serviceFragmentModelProvider =
        DoubleCheck.provider(
            ServiceFragmentModel_Factory.create(MembersInjectors.<ServiceFragmentModel>noOp()));
    this.provideServiceFragmentModelProvider =
        DoubleCheck.provider(
            ServiceFragmentModule_ProvideServiceFragmentModelFactory.create(
                builder.serviceFragmentModule, serviceFragmentModelProvider));
    this.serviceFragmentPresenterProvider =
        DoubleCheck.provider(
            ServiceFragmentPresenter_Factory.create(
                MembersInjectors.<ServiceFragmentPresenter>noOp(),
                provideServiceFragmentViewProvider,
                provideServiceFragmentModelProvider));
    // This injector holds the cached presenter provider, so every fragment injected by this
    // component instance gets the same presenter.
    this.serviceFragmentMembersInjector =
        ServiceFragment_MembersInjector.create(serviceFragmentPresenterProvider);
  }

  @Override
  public void inject(ServiceFragment fragment) {
    serviceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ServiceFragmentModule serviceFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * This checks presence only; both setters already reject null. A missing module or application
     * component raises IllegalStateException naming the type.
     */
    public ServiceFragmentComponent build() {
      if (serviceFragmentModule == null) {
        throw new IllegalStateException(
            ServiceFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceFragmentComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull. The method returns the builder for chaining.
     */
    public Builder serviceFragmentModule(ServiceFragmentModule serviceFragmentModule) {
      this.serviceFragmentModule = Preconditions.checkNotNull(serviceFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
