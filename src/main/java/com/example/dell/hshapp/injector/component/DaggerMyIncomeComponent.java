/*
 * Builds the dependency graph for the income screen. A Builder gathers a MyIncomeModule and an
 * ApplicationComponent, and build refuses to continue unless both are set. The private constructor
 * then calls initialize a single time, linking the view and model providers into the presenter
 * provider. DoubleCheck caches each provider's first result, so within one component the view,
 * model and presenter are each created once and then reused. inject hands a MyIncomeActivity to a
 * members injector built on that presenter provider.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.MyIncomeModule;
import com.example.dell.hshapp.injector.module.MyIncomeModule_ProvideMyIncomeModelFactory;
import com.example.dell.hshapp.injector.module.MyIncomeModule_ProvideMyIncomeViewFactory;
import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.MyIncomeModel;
import com.example.dell.hshapp.mvp.model.MyIncomeModel_Factory;
import com.example.dell.hshapp.mvp.presenter.MyIncomePresenter;
import com.example.dell.hshapp.mvp.presenter.MyIncomePresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyIncomeComponent implements MyIncomeComponent {
  private Provider<MyIncomeContract.View> provideMyIncomeViewProvider;

  private Provider<MyIncomeModel> myIncomeModelProvider;

  private Provider<MyIncomeContract.Model> provideMyIncomeModelProvider;

  private Provider<MyIncomePresenter> myIncomePresenterProvider;

  private MembersInjector<MyIncomeActivity> myIncomeActivityMembersInjector;

  private DaggerMyIncomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the view provider and the raw model provider come
   * first, and the module's contract-level model provider wraps the raw one. The presenter factory
   * needs both, so it is created after them, and the presenter provider must exist before the
   * activity injector that consumes it.
   */
  private void initialize(final Builder builder) {

    this.provideMyIncomeViewProvider =
        DoubleCheck.provider(MyIncomeModule_ProvideMyIncomeViewFactory.create(builder.myIncomeModule));
    this.myIncomeModelProvider =
        DoubleCheck.provider(MyIncomeModel_Factory.create(MembersInjectors.<MyIncomeModel>noOp()));
    this.provideMyIncomeModelProvider =
        DoubleCheck.provider(
            MyIncomeModule_ProvideMyIncomeModelFactory.create(
                builder.myIncomeModule, myIncomeModelProvider));
    this.myIncomePresenterProvider =
        DoubleCheck.provider(
            MyIncomePresenter_Factory.create(
                MembersInjectors.<MyIncomePresenter>noOp(),
                provideMyIncomeViewProvider,
                provideMyIncomeModelProvider));
    // This step must come after the presenter provider, which it captures; repeated inject calls
    // reuse the cached presenter.
    this.myIncomeActivityMembersInjector =
        MyIncomeActivity_MembersInjector.create(myIncomePresenterProvider);
  }

  @Override
  public void inject(MyIncomeActivity activity) {
    myIncomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyIncomeModule myIncomeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If either dependency was never supplied, this throws IllegalStateException with that type's
     * canonical name. Otherwise it constructs the component, which reads builder.myIncomeModule
     * during initialize.
     */
    public MyIncomeComponent build() {
      if (myIncomeModule == null) {
        throw new IllegalStateException(MyIncomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIncomeComponent(this);
    }

    /**
     * checkNotNull throws on a null argument, so a null module fails at this call rather than
     * later in build. The method returns this so setters can be chained.
     */
    public Builder myIncomeModule(MyIncomeModule myIncomeModule) {
      this.myIncomeModule = Preconditions.checkNotNull(myIncomeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
