/*
 * Assembles MineFragment's dependencies: a presenter built from the view supplied by
 * MineFragmentModule and from a model backed by the ApplicationComponent's DaoSession. Callers
 * obtain a Builder, set the module and the parent component, then call build(). The private
 * constructor runs initialize(), which wires the providers in dependency order but constructs none
 * of them. The first inject() call makes the members injector ask the presenter provider for its
 * instance, and that request cascades down to the view, the model and the session.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.MineFragmentModule;
import com.example.dell.hshapp.injector.module.MineFragmentModule_ProvideMineFragmentModelFactory;
import com.example.dell.hshapp.injector.module.MineFragmentModule_ProvideMineFragmentViewFactory;
import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.MineFragmentModel;
import com.example.dell.hshapp.mvp.model.MineFragmentModel_Factory;
import com.example.dell.hshapp.mvp.presenter.MineFragmentPresenter;
import com.example.dell.hshapp.mvp.presenter.MineFragmentPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.fragment.MineFragment;
import com.example.dell.hshapp.mvp.ui.fragment.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the MineFragment screen. The model's DaoSession comes from the ApplicationComponent; view, model
 * and presenter are cached per component instance.
 */
public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  /**
   * Memoized by DoubleCheck, so the view factory in the module is asked once per component.
   */
  private Provider<MineFragmentContract.View> provideMineFragmentViewProvider;

  /**
   * Plain Factory with no caching. Each get() calls getDaoSession() on the parent. Only the
   * memoized concrete model reads it, which limits the calls to the first successful model build.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<MineFragmentModel> mineFragmentModelProvider;

  /**
   * Wraps the module's provide method, which is given the cached concrete model. The presenter
   * depends on this contract binding.
   */
  private Provider<MineFragmentContract.Model> provideMineFragmentModelProvider;

  private Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

  /**
   * Fills the fragment's injected members from mineFragmentPresenterProvider, its only input.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the providers it passes along, because the factories keep the
   * field values current at creation time. If the order were swapped, a null provider would
   * surface only later, inside get().
   */
  private void initialize(final Builder builder) {

    this.provideMineFragmentViewProvider =
        DoubleCheck.provider(MineFragmentModule_ProvideMineFragmentViewFactory.create(builder.mineFragmentModule));
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Copied once when the adapter is created. A later Builder.applicationComponent() call
          // does not redirect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            // If the parent returns null, this throws NullPointerException and DoubleCheck caches
            // nothing, so the next request tries again.
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp members injector: the model receives its session only through the constructor argument.
    this.mineFragmentModelProvider =
        DoubleCheck.provider(
            MineFragmentModel_Factory.create(MembersInjectors.<MineFragmentModel>noOp(), getDaoSessionProvider));
    this.provideMineFragmentModelProvider =
        DoubleCheck.provider(
            MineFragmentModule_ProvideMineFragmentModelFactory.create(builder.mineFragmentModule, mineFragmentModelProvider));
    this.mineFragmentPresenterProvider =
        DoubleCheck.provider(
            MineFragmentPresenter_Factory.create(
                MembersInjectors.<MineFragmentPresenter>noOp(),
                provideMineFragmentViewProvider,
                provideMineFragmentModelProvider));
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(mineFragmentPresenterProvider);
  }

  /**
   * The same component handed two fragments gives both the one presenter built on the first call,
   * along with its single view.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineFragmentModule mineFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing parent component. Every call yields a separate
     * component, so instances are never shared between builds.
     */
    public MineFragmentComponent build() {
      if (mineFragmentModule == null) {
        throw new IllegalStateException(MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineFragmentComponent(this);
    }

    /**
     * Null is rejected right away. The last value set wins.
     */
    public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
