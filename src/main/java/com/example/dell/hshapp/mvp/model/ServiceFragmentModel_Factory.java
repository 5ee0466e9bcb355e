/*
 * Dagger factory that creates a new ServiceFragmentModel with its no-argument constructor on each
 * get() call. It then runs the stored members injector on that instance before returning it.
 * create is the static entry point.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceFragmentModel_Factory implements Factory<ServiceFragmentModel> {
  private final MembersInjector<ServiceFragmentModel> serviceFragmentModelMembersInjector;

  public ServiceFragmentModel_Factory(
      MembersInjector<ServiceFragmentModel> serviceFragmentModelMembersInjector) {
    this.serviceFragmentModelMembersInjector = serviceFragmentModelMembersInjector;
  }

  @Override
  public ServiceFragmentModel get() {
    // A new model is built on every call; this factory does not cache instances.
    return MembersInjectors.injectMembers(
        serviceFragmentModelMembersInjector, new ServiceFragmentModel());
  }

  public static Factory<ServiceFragmentModel> create(
      MembersInjector<ServiceFragmentModel> serviceFragmentModelMembersInjector) {
    return new ServiceFragmentModel_Factory(serviceFragmentModelMembersInjector);
  }
}
