/*
 * Assembles the object graph for the feedback screen. A Builder collects a FeedBackModule and an
 * ApplicationComponent, and build checks that both are present before constructing the component.
 * The constructor runs initialize once to chain providers from the view and model up to the
 * presenter. Every chained provider is wrapped in DoubleCheck, so one component instance creates
 * at most one view, one model and one presenter and returns those same objects on each later get.
 * inject passes a FeedbackActivity to a members injector that is fed by the presenter provider.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.FeedBackModule;
import com.example.dell.hshapp.injector.module.FeedBackModule_ProvideFeedbackModelFactory;
import com.example.dell.hshapp.injector.module.FeedBackModule_ProvideFeedbackViewFactory;
import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.model.FeedbackModel;
import com.example.dell.hshapp.mvp.model.FeedbackModel_Factory;
import com.example.dell.hshapp.mvp.presenter.FeedbackPresenter;
import com.example.dell.hshapp.mvp.presenter.FeedbackPresenter_Factory;
import com.example.dell.hshapp.mvp.ui.activity.FeedbackActivity;
import com.example.dell.hshapp.mvp.ui.activity.FeedbackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedBackComponent implements FeedBackComponent {
  private Provider<FeedbackContract.View> provideFeedbackViewProvider;

  private Provider<FeedbackModel> feedbackModelProvider;

  private Provider<FeedbackContract.Model> provideFeedbackModelProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of steps is required because each provider must exist before the factory that takes
   * it. The view and the raw model come first, then the module's contract binding wraps the raw
   * model provider, and the presenter factory receives both the view and model bindings.
   */
  private void initialize(final Builder builder) {

    this.provideFeedbackViewProvider =
        DoubleCheck.provider(FeedBackModule_ProvideFeedbackViewFactory.create(builder.feedBackModule));
    this.feedbackModelProvider =
        DoubleCheck.provider(FeedbackModel_Factory.create(MembersInjectors.<FeedbackModel>noOp()));
    this.provideFeedbackModelProvider =
        DoubleCheck.provider(
            FeedBackModule_ProvideFeedbackModelFactory.create(
                builder.feedBackModule, feedbackModelProvider));
    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackPresenter_Factory.create(
                MembersInjectors.<FeedbackPresenter>noOp(),
                provideFeedbackViewProvider,
                provideFeedbackModelProvider));
    // This runs last because it needs the finished presenter provider; with DoubleCheck, repeated
    // injections through this component see one shared presenter.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     * initialize reads builder.feedBackModule directly, so the module must be present before the
     * constructor runs.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so build's null checks only catch a setter that was
     * never called. The method returns the builder so calls can be chained.
     */
    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
