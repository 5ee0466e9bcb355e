/*
 * Prepares SearchNewsResultActivity by building its presenter from two sources: the view exposed
 * by SearchNewsResultModule and a model that receives the ApplicationComponent's DaoSession. The
 * Builder holds the module and the parent component until build() confirms both are present and
 * passes itself to the private constructor. In initialize(), factories are linked in order from
 * the view and session up to the presenter and the members injector. Object creation waits for
 * inject(): the presenter request there reaches down through the contract model and concrete model
 * to a single getDaoSession() call on the parent.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.SearchNewsResultModule;
import com.example.dell.hshapp.injector.module.SearchNewsResultModule_ProvideSearchNewsResultModelFactory;
import com.example.dell.hshapp.injector.module.SearchNewsResultModule_ProvideSearchNewsResultViewFactory;
import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.SearchNewsResultModel;
import com.example.dell.hshapp.mvp.model.SearchNewsResultModel_Factory;
import com.example.dell.hshapp.mvp.presenter.SearchNewsResultPresenter;
import com.example.dell.hshapp.mvp.presenter.SearchNewsResultPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsResultActivity;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SearchNewsResultActivity. The model's DaoSession comes from the ApplicationComponent; one view, one model and
 * one presenter are built per component instance.
 */
public final class DaggerSearchNewsResultComponent implements SearchNewsResultComponent {
  private Provider<SearchNewsResultContract.View> provideSearchNewsResultViewProvider;

  /**
   * Not cached: each get() goes back to the parent. Because its only consumer is the memoized
   * concrete model, the parent is normally asked once.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<SearchNewsResultModel> searchNewsResultModelProvider;

  /**
   * The module's provide method maps the cached concrete model to the contract type. The presenter
   * factory takes this provider, not the concrete one.
   */
  private Provider<SearchNewsResultContract.Model> provideSearchNewsResultModelProvider;

  private Provider<SearchNewsResultPresenter> searchNewsResultPresenterProvider;

  /**
   * Assigned last, since it needs the completed presenter provider.
   */
  private MembersInjector<SearchNewsResultActivity> searchNewsResultActivityMembersInjector;

  private DaggerSearchNewsResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required. Every create call stores the provider it receives right then, so, for
   * instance, running the presenter line before the model lines would give the presenter factory
   * null inputs and fail only when inject() runs.
   */
  private void initialize(final Builder builder) {

    this.provideSearchNewsResultViewProvider =
        DoubleCheck.provider(SearchNewsResultModule_ProvideSearchNewsResultViewFactory.create(builder.searchNewsResultModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Read from the Builder a single time, when the adapter is instantiated.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // Throws NullPointerException with this message if the parent returns null.
            // DoubleCheck does not store a failed result, so the next request repeats the call.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No field injection into the model. The session reaches it only as a constructor argument.
    this.searchNewsResultModelProvider =
        DoubleCheck.provider(
            SearchNewsResultModel_Factory.create(MembersInjectors.<SearchNewsResultModel>noOp(), getDaoSessionProvider));
    this.provideSearchNewsResultModelProvider =
        DoubleCheck.provider(
            SearchNewsResultModule_ProvideSearchNewsResultModelFactory.create(builder.searchNewsResultModule, searchNewsResultModelProvider));
    this.searchNewsResultPresenterProvider =
        DoubleCheck.provider(
            SearchNewsResultPresenter_Factory.create(
                MembersInjectors.<SearchNewsResultPresenter>noOp(),
                provideSearchNewsResultViewProvider,
                provideSearchNewsResultModelProvider));
    this.searchNewsResultActivityMembersInjector = SearchNewsResultActivity_MembersInjector.create(searchNewsResultPresenterProvider);
  }

  /**
   * Repeat calls on one component reuse the first presenter. Two activities injected here would
   * share one presenter bound to one view.
   */
  @Override
  public void inject(SearchNewsResultActivity activity) {
    searchNewsResultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchNewsResultModule searchNewsResultModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is missing, reporting the module first. Each
     * call builds a separate component, so two builds never share a presenter.
     */
    public SearchNewsResultComponent build() {
      if (searchNewsResultModule == null) {
        throw new IllegalStateException(SearchNewsResultModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchNewsResultComponent(this);
    }

    /**
     * Null fails fast with NullPointerException. A second call simply overwrites the first module.
     */
    public Builder searchNewsResultModule(SearchNewsResultModule searchNewsResultModule) {
      this.searchNewsResultModule = Preconditions.checkNotNull(searchNewsResultModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
