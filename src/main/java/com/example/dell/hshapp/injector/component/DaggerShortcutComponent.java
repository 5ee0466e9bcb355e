/*
 * Produces the presenter that ShortcutActivity receives. The presenter is built from a view taken
 * from ShortcutModule and a model that is given the ApplicationComponent's DaoSession. A Builder
 * must carry both the module and the parent component, and build() rejects it otherwise. The
 * constructor's initialize() connects factories but creates nothing. The first inject() call
 * requests the presenter, which triggers creation of the view and the contract model, then the
 * concrete model, then the session fetch.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.ShortcutModule;
import com.example.dell.hshapp.injector.module.ShortcutModule_ProvideShortcutModelFactory;
import com.example.dell.hshapp.injector.module.ShortcutModule_ProvideShortcutViewFactory;
import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.ShortcutModel;
import com.example.dell.hshapp.mvp.model.ShortcutModel_Factory;
import com.example.dell.hshapp.mvp.presenter.ShortcutPresenter;
import com.example.dell.hshapp.mvp.presenter.ShortcutPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.ShortcutActivity;
import com.example.dell.hshapp.mvp.ui.activity.ShortcutActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the ShortcutActivity screen. The model's DaoSession comes from the ApplicationComponent; view, model
 * and presenter are cached per component instance.
 */
public final class DaggerShortcutComponent implements ShortcutComponent {
  private Provider<ShortcutContract.View> provideShortcutViewProvider;

  /**
   * No caching in this adapter; every get() calls the parent. The memoized model provider is its
   * only reader.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<ShortcutModel> shortcutModelProvider;

  /**
   * Result of the module's provide method applied to the cached concrete model. This binding is
   * what reaches the presenter.
   */
  private Provider<ShortcutContract.Model> provideShortcutModelProvider;

  private Provider<ShortcutPresenter> shortcutPresenterProvider;

  /**
   * Injects the activity using only the presenter provider.
   */
  private MembersInjector<ShortcutActivity> shortcutActivityMembersInjector;

  private DaggerShortcutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependency order. Each factory stores the provider fields it
   * is given when created, and a field assigned later would still be null inside that factory.
   */
  private void initialize(final Builder builder) {

    this.provideShortcutViewProvider =
        DoubleCheck.provider(ShortcutModule_ProvideShortcutViewFactory.create(builder.shortcutModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Taken once from the Builder, so later changes to the Builder do not affect this
          // adapter.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // A null session from the parent raises NullPointerException with this message.
            // Because the failure is not cached, the next request tries the parent again.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp members injector: the model's only dependency is the constructor's session.
    this.shortcutModelProvider =
        DoubleCheck.provider(
            ShortcutModel_Factory.create(MembersInjectors.<ShortcutModel>noOp(), getDaoSessionProvider));
    this.provideShortcutModelProvider =
        DoubleCheck.provider(
            ShortcutModule_ProvideShortcutModelFactory.create(builder.shortcutModule, shortcutModelProvider));
    this.shortcutPresenterProvider =
        DoubleCheck.provider(
            ShortcutPresenter_Factory.create(
                MembersInjectors.<ShortcutPresenter>noOp(),
                provideShortcutViewProvider,
                provideShortcutModelProvider));
    this.shortcutActivityMembersInjector = ShortcutActivity_MembersInjector.create(shortcutPresenterProvider);
  }

  /**
   * Creation happens on the first call. After that, the same presenter, holding the first view, is
   * handed to any activity injected through this component.
   */
  @Override
  public void inject(ShortcutActivity activity) {
    shortcutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShortcutModule shortcutModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module check comes first, so it is the error seen when both inputs are missing. Every
     * call builds an independent component.
     */
    public ShortcutComponent build() {
      if (shortcutModule == null) {
        throw new IllegalStateException(ShortcutModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortcutComponent(this);
    }

    /**
     * Null causes an immediate NullPointerException. The last module set is the one used.
     */
    public Builder shortcutModule(ShortcutModule shortcutModule) {
      this.shortcutModule = Preconditions.checkNotNull(shortcutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
