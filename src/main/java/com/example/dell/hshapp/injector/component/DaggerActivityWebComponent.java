/*
 * Builds the view, model and presenter graph for the web activity screen and injects that
 * presenter into an ActivityWebActivity. Use it in this order: builder(), then activityWebModule
 * and applicationComponent, then build. The private constructor calls initialize exactly once per
 * instance. Because every binding is wrapped in DoubleCheck, a component instance yields one
 * shared view, model and presenter, however many times inject is called.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.ActivityWebModule;
import com.example.dell.hshapp.injector.module.ActivityWebModule_ProvideActivityWebModelFactory;
import com.example.dell.hshapp.injector.module.ActivityWebModule_ProvideActivityWebViewFactory;
import com.example.dell.hshapp.mvp.contract.ActivityWebContract;
import com.example.dell.hshapp.mvp.model.ActivityWebModel;
import com.example.dell.hshapp.mvp.model.ActivityWebModel_Factory;
import com.example.dell.hshapp.mvp.presenter.ActivityWebPresenter;
import com.example.dell.hshapp.mvp.presenter.ActivityWebPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.ActivityWebActivity;
import com.example.dell.hshapp.mvp.ui.activity.ActivityWebActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityWebComponent implements ActivityWebComponent {
  private Provider<ActivityWebContract.View> provideActivityWebViewProvider;

  private Provider<ActivityWebModel> activityWebModelProvider;

  private Provider<ActivityWebContract.Model> provideActivityWebModelProvider;

  private Provider<ActivityWebPresenter> activityWebPresenterProvider;

  private MembersInjector<ActivityWebActivity> activityWebActivityMembersInjector;

  private DaggerActivityWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the view and concrete model come first, then the module's
   * Model binding that consumes the concrete model, then the presenter that takes both. Last comes
   * the members injector, which needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.provideActivityWebViewProvider =
        DoubleCheck.provider(
            ActivityWebModule_ProvideActivityWebViewFactory .create(
                builder.activityWebModule));

    // The no-op members injector adds no field injection after the model's factory constructs it.
    this.activityWebModelProvider =
        DoubleCheck.provider(
            ActivityWebModel_Factory .create(
                MembersInjectors.<ActivityWebModel>noOp()));

    // The module method receives the memoized concrete model, so the contract Model and the
    // ActivityWebModel are the same object within one component.
    this.provideActivityWebModelProvider =
        DoubleCheck.provider(
            ActivityWebModule_ProvideActivityWebModelFactory .create(
                builder.activityWebModule, activityWebModelProvider));

    this.activityWebPresenterProvider =
        DoubleCheck.provider(
            ActivityWebPresenter_Factory .create(
                MembersInjectors.<ActivityWebPresenter>noOp(),
                provideActivityWebViewProvider,
                provideActivityWebModelProvider));

    this.activityWebActivityMembersInjector =
        ActivityWebActivity_MembersInjector.create(activityWebPresenterProvider);
  }

  @Override
  public void inject(ActivityWebActivity activity) {
    // The presenter is resolved through its DoubleCheck provider here, so the first call
    // constructs it and later calls get the same instance.
    activityWebActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityWebModule activityWebModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityWebComponent build() {
      // build refuses to continue unless both dependencies were supplied, throwing
      // IllegalStateException with the missing type's canonical name.
      if (activityWebModule == null) {
        throw new IllegalStateException(ActivityWebModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityWebComponent(this);
    }

    public Builder activityWebModule(ActivityWebModule activityWebModule) {
      // Preconditions.checkNotNull rejects a null module with a NullPointerException as soon as
      // this setter is called.
      this.activityWebModule = Preconditions.checkNotNull(activityWebModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
