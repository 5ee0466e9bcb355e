/*
 * Supplies ActivityWebModel instances to Dagger; get() creates a new model each time and passes it
 * through the members injector held since construction, so member injection finishes before the
 * caller receives the object.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityWebModel_Factory implements Factory<ActivityWebModel> {
  private final MembersInjector<ActivityWebModel> activityWebModelMembersInjector;

  public ActivityWebModel_Factory(MembersInjector<ActivityWebModel> activityWebModelMembersInjector) {
    this.activityWebModelMembersInjector = activityWebModelMembersInjector;
  }

  @Override
  public ActivityWebModel get() {
    return MembersInjectors.injectMembers(activityWebModelMembersInjector, new ActivityWebModel());
  }

  /**
   * Static form of the constructor that wraps the given injector in a new factory.
   */
  public static Factory<ActivityWebModel> create(
      MembersInjector<ActivityWebModel> activityWebModelMembersInjector) {
    return new ActivityWebModel_Factory(activityWebModelMembersInjector);
  }
}
