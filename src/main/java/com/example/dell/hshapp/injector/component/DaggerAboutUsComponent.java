/*
 * Wires the About Us screen's view, model and presenter and injects the presenter into an
 * AboutUsActivity. A caller gets a Builder, supplies an AboutUsModule and an ApplicationComponent,
 * and calls build, whose constructor runs initialize once. Every provider is wrapped in
 * DoubleCheck, so one component instance creates a single view, model and presenter, and repeated
 * inject calls reuse them.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.AboutUsModule;
import com.example.dell.hshapp.injector.module.AboutUsModule_ProvideAboutUsModelFactory;
import com.example.dell.hshapp.injector.module.AboutUsModule_ProvideAboutUsViewFactory;
import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.AboutUsModel;
import com.example.dell.hshapp.mvp.model.AboutUsModel_Factory;
import com.example.dell.hshapp.mvp.presenter.AboutUsPresenter;
import com.example.dell.hshapp.mvp.presenter.AboutUsPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.AboutUsActivity;
import com.example.dell.hshapp.mvp.ui.activity.AboutUsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutUsComponent implements AboutUsComponent {
  private Provider<AboutUsContract.View> provideAboutUsViewProvider;

  private Provider<AboutUsModel> aboutUsModelProvider;

  private Provider<AboutUsContract.Model> provideAboutUsModelProvider;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private DaggerAboutUsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument: the model comes
   * before the module's model binding, and the view and model come before the presenter.
   * Reordering these steps would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    this.provideAboutUsViewProvider =
        DoubleCheck.provider(
            AboutUsModule_ProvideAboutUsViewFactory .create(
                builder.aboutUsModule));

    // A no-op members injector means the concrete model gets only what its factory builds. The
    // module then re-exposes it as the contract's Model type.
    this.aboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModel_Factory .create(
                MembersInjectors.<AboutUsModel>noOp()));

    this.provideAboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModule_ProvideAboutUsModelFactory .create(
                builder.aboutUsModule, aboutUsModelProvider));

    this.aboutUsPresenterProvider =
        DoubleCheck.provider(
            AboutUsPresenter_Factory .create(
                MembersInjectors.<AboutUsPresenter>noOp(),
                provideAboutUsViewProvider,
                provideAboutUsModelProvider));

    // The injector calls the presenter provider only when inject runs, so the first injection
    // creates the presenter, view and model lazily.
    this.aboutUsActivityMembersInjector =
        AboutUsActivity_MembersInjector.create(aboutUsPresenterProvider);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    aboutUsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutUsModule aboutUsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AboutUsComponent build() {
      // Both the module and the application component must be set; a missing one fails here with
      // an IllegalStateException naming its class.
      if (aboutUsModule == null) {
        throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    public Builder aboutUsModule(AboutUsModule aboutUsModule) {
      // A null argument fails at once, not later in build.
      this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
