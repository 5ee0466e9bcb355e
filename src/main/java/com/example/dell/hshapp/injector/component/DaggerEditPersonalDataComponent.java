/*
 * Produces the personal-data editing screen's presenter, with its view and model, and injects it
 * into an EditPersonalDataActivity. The flow is builder(), then the two setters in either order,
 * then build. build verifies the module and then the application component, and the private
 * constructor runs initialize. DoubleCheck memoization means each component instance creates the
 * view, model and presenter at most once. Every inject call on that instance shares the same
 * presenter.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.EditPersonalDataModule;
import com.example.dell.hshapp.injector.module.EditPersonalDataModule_ProvideEditPersonalDataModelFactory;
import com.example.dell.hshapp.injector.module.EditPersonalDataModule_ProvideEditPersonalDataViewFactory;
import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.EditPersonalDataModel;
import com.example.dell.hshapp.mvp.model.EditPersonalDataModel_Factory;
import com.example.dell.hshapp.mvp.presenter.EditPersonalDataPresenter;
import com.example.dell.hshapp.mvp.presenter.EditPersonalDataPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.EditPersonalDataActivity;
import com.example.dell.hshapp.mvp.ui.activity.EditPersonalDataActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPersonalDataComponent implements EditPersonalDataComponent {
  private Provider<EditPersonalDataContract.View> provideEditPersonalDataViewProvider;

  private Provider<EditPersonalDataModel> editPersonalDataModelProvider;

  private Provider<EditPersonalDataContract.Model> provideEditPersonalDataModelProvider;

  private Provider<EditPersonalDataPresenter> editPersonalDataPresenterProvider;

  private MembersInjector<EditPersonalDataActivity> editPersonalDataActivityMembersInjector;

  private DaggerEditPersonalDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: the view provider, then the concrete model, then the
   * module's Model binding that wraps it, then the presenter over both, and finally the members
   * injector over the presenter. Each factory captures the providers passed to it here, so none of
   * them may still be null at that point.
   */
  private void initialize(final Builder builder) {

    this.provideEditPersonalDataViewProvider =
        DoubleCheck.provider(
            EditPersonalDataModule_ProvideEditPersonalDataViewFactory .create(
                builder.editPersonalDataModule));

    // The concrete model's factory gets a no-op members injector, so nothing is field-injected
    // into it after construction.
    this.editPersonalDataModelProvider =
        DoubleCheck.provider(
            EditPersonalDataModel_Factory .create(
                MembersInjectors.<EditPersonalDataModel>noOp()));

    this.provideEditPersonalDataModelProvider =
        DoubleCheck.provider(
            EditPersonalDataModule_ProvideEditPersonalDataModelFactory .create(
                builder.editPersonalDataModule, editPersonalDataModelProvider));

    // The presenter factory also skips members injection and takes the view and Model providers.
    // Through DoubleCheck it sees the same view and model instances as everything else in this
    // component.
    this.editPersonalDataPresenterProvider =
        DoubleCheck.provider(
            EditPersonalDataPresenter_Factory .create(
                MembersInjectors.<EditPersonalDataPresenter>noOp(),
                provideEditPersonalDataViewProvider,
                provideEditPersonalDataModelProvider));

    this.editPersonalDataActivityMembersInjector =
        EditPersonalDataActivity_MembersInjector.create(editPersonalDataPresenterProvider);
  }

  @Override
  public void inject(EditPersonalDataActivity activity) {
    // The first inject call triggers creation of the presenter chain through the providers;
    // subsequent calls reuse the cached instances.
    editPersonalDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private EditPersonalDataModule editPersonalDataModule;

    private Builder() {}

    public EditPersonalDataComponent build() {
      // Although the setters may be called in any order, build always checks the module before the
      // application component. An absent one causes an IllegalStateException naming that type.
      if (editPersonalDataModule == null) {
        throw new IllegalStateException(
            EditPersonalDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditPersonalDataComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException in this setter.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder editPersonalDataModule(EditPersonalDataModule editPersonalDataModule) {
      // A null module is rejected immediately by checkNotNull, so build never receives one.
      this.editPersonalDataModule = Preconditions.checkNotNull(editPersonalDataModule);
      return this;
    }
  }
}
