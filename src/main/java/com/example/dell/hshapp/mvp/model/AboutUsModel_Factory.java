/*
 * Supplies AboutUsModel instances to Dagger: each get() call builds a fresh model with the
 * no-argument constructor and hands it to the stored members injector before returning it.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutUsModel_Factory implements Factory<AboutUsModel> {
  private final MembersInjector<AboutUsModel> aboutUsModelMembersInjector;

  public AboutUsModel_Factory(MembersInjector<AboutUsModel> aboutUsModelMembersInjector) {
    this.aboutUsModelMembersInjector = aboutUsModelMembersInjector;
  }

  @Override
  public AboutUsModel get() {
    // A new model is created on every call, so this factory itself keeps no instance between
    // calls.
    return MembersInjectors.injectMembers(aboutUsModelMembersInjector, new AboutUsModel());
  }

  public static Factory<AboutUsModel> create(
      MembersInjector<AboutUsModel> aboutUsModelMembersInjector) {
    return new AboutUsModel_Factory(aboutUsModelMembersInjector);
  }
}
