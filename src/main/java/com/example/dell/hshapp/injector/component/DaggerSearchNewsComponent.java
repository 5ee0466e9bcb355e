/*
 * Connects SearchNewsActivity to a presenter made from the SearchNewsModule's view and a model
 * that receives the DaoSession exposed by the ApplicationComponent. A caller must set both the
 * module and the parent component on the Builder, otherwise build() refuses. Construction of the
 * component only links providers in initialize(). Real objects are created when inject() runs,
 * starting from the presenter provider and reaching the view, the contract model, the concrete
 * model and finally the parent's session.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.SearchNewsModule;
import com.example.dell.hshapp.injector.module.SearchNewsModule_ProvideSearchNewsModelFactory;
import com.example.dell.hshapp.injector.module.SearchNewsModule_ProvideSearchNewsViewFactory;
import com.example.dell.hshapp.mvp.contract.SearchNewsContract;
import com.example.dell.hshapp.mvp.model.SearchNewsModel;
import com.example.dell.hshapp.mvp.model.SearchNewsModel_Factory;
import com.example.dell.hshapp.mvp.presenter.SearchNewsPresenter;
import com.example.dell.hshapp.mvp.presenter.SearchNewsPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsActivity;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SearchNewsActivity. The model's DaoSession comes from the ApplicationComponent; one view, one model and
 * one presenter are built per component instance.
 */
public final class DaggerSearchNewsComponent implements SearchNewsComponent {
  private Provider<SearchNewsContract.View> provideSearchNewsViewProvider;

  /**
   * Plain adapter with no memoization. Each get() re-invokes getDaoSession(), but only the cached
   * model provider consumes it.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<SearchNewsModel> searchNewsModelProvider;

  /**
   * Contract binding returned by the module from the cached concrete model. This is the model the
   * presenter sees.
   */
  private Provider<SearchNewsContract.Model> provideSearchNewsModelProvider;

  private Provider<SearchNewsPresenter> searchNewsPresenterProvider;

  /**
   * Its only source is searchNewsPresenterProvider, so injecting the activity is what starts
   * object creation.
   */
  private MembersInjector<SearchNewsActivity> searchNewsActivityMembersInjector;

  private DaggerSearchNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call keeps the provider references it is given at that moment. The assignments
   * therefore run from the leaves (view, session) toward the presenter, and reordering them would
   * leave some factory holding null.
   */
  private void initialize(final Builder builder) {

    this.provideSearchNewsViewProvider =
        DoubleCheck.provider(SearchNewsModule_ProvideSearchNewsViewFactory.create(builder.searchNewsModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Copied from the Builder when this adapter is built. Later Builder calls are not seen.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // A null return from the parent becomes a NullPointerException with this text, rather
            // than a null model dependency.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Uses a noOp members injector, so the model is configured only through its constructor's
    // session argument.
    this.searchNewsModelProvider =
        DoubleCheck.provider(
            SearchNewsModel_Factory.create(MembersInjectors.<SearchNewsModel>noOp(), getDaoSessionProvider));
    this.provideSearchNewsModelProvider =
        DoubleCheck.provider(
            SearchNewsModule_ProvideSearchNewsModelFactory.create(builder.searchNewsModule, searchNewsModelProvider));
    this.searchNewsPresenterProvider =
        DoubleCheck.provider(
            SearchNewsPresenter_Factory.create(
                MembersInjectors.<SearchNewsPresenter>noOp(),
                provideSearchNewsViewProvider,
                provideSearchNewsModelProvider));
    this.searchNewsActivityMembersInjector = SearchNewsActivity_MembersInjector.create(searchNewsPresenterProvider);
  }

  /**
   * On the first call everything is built. If the activity instance is injected again through this
   * component, it gets the very same presenter as before.
   */
  @Override
  public void inject(SearchNewsActivity activity) {
    searchNewsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchNewsModule searchNewsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Validates the module before the parent component, so a Builder with neither set reports the
     * module. A new component, with fresh memoized instances, results from each call.
     */
    public SearchNewsComponent build() {
      if (searchNewsModule == null) {
        throw new IllegalStateException(SearchNewsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchNewsComponent(this);
    }

    /**
     * Throws NullPointerException for null. The newest value replaces any earlier one.
     */
    public Builder searchNewsModule(SearchNewsModule searchNewsModule) {
      this.searchNewsModule = Preconditions.checkNotNull(searchNewsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
