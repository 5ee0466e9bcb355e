/*
 * Supplies FeedbackModel instances to Dagger by creating a new model on each get() call and
 * passing it through the members injector captured in the constructor.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final MembersInjector<FeedbackModel> feedbackModelMembersInjector;

  public FeedbackModel_Factory(MembersInjector<FeedbackModel> feedbackModelMembersInjector) {
    this.feedbackModelMembersInjector = feedbackModelMembersInjector;
  }

  @Override
  public FeedbackModel get() {
    // No instance is cached here; every call returns a separate object.
    return MembersInjectors.injectMembers(feedbackModelMembersInjector, new FeedbackModel());
  }

  public static Factory<FeedbackModel> create(
      MembersInjector<FeedbackModel> feedbackModelMembersInjector) {
    return new FeedbackModel_Factory(feedbackModelMembersInjector);
  }
}
