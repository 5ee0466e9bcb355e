/*
 * Builds the object graph behind a MainActivity. It joins a presenter made from the MainModule's
 * view with a model that reads the DaoSession exposed by the ApplicationComponent. The Builder
 * gathers both inputs, build() checks them, and the private constructor runs initialize(), which
 * chains the providers from the bottom up. Nothing is constructed at that point. Only inject()
 * pulls the presenter provider, and through it the view, the model and the session.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.MainModule;
import com.example.dell.hshapp.injector.module.MainModule_ProvideMainModelFactory;
import com.example.dell.hshapp.injector.module.MainModule_ProvideMainViewFactory;
import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.MainModel;
import com.example.dell.hshapp.mvp.model.MainModel_Factory;
import com.example.dell.hshapp.mvp.presenter.MainPresenter;
import com.example.dell.hshapp.mvp.presenter.MainPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the MainActivity screen. The model's DaoSession comes from the ApplicationComponent; view, model
 * and presenter are cached per component instance.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<MainContract.View> provideMainViewProvider;

  /**
   * Unscoped adapter, so each get() asks the ApplicationComponent again. Its only caller is the
   * memoized mainModelProvider, so in practice it is called once per successfully built model.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<MainModel> mainModelProvider;

  /**
   * Contract-typed model returned by the module. The presenter receives this one, not the concrete
   * mainModelProvider.
   */
  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only reachable from Builder.build(), after both Builder fields are known to be non-null.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields as they stand at that
   * moment, so moving an assignment below its consumer would hand that consumer a null. Builder
   * values are read only here, so later setter calls on the same Builder do not change this
   * component.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // A null session becomes a NullPointerException with this message instead of reaching
            // the model constructor.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The noOp injector means the model gets no field injection. Its only input is the session
    // passed to its constructor.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(MembersInjectors.<MainModel>noOp(), getDaoSessionProvider));
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideMainViewProvider,
                provideMainModelProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  /**
   * The first call builds the whole chain. A second call on the same component, for example for a
   * recreated activity, receives the presenter built the first time, still tied to the original
   * view.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the message names MainModule. Each
     * call returns a new component with its own memoized instances.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException. Calling this again replaces the
     * earlier module.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
