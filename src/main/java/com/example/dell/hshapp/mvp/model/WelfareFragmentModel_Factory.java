/*
 * Dagger factory that creates a new WelfareFragmentModel on each get() call. It uses the
 * no-argument constructor, then runs the stored members injector before returning the model.
 * create is the static entry point.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelfareFragmentModel_Factory implements Factory<WelfareFragmentModel> {
  private final MembersInjector<WelfareFragmentModel> welfareFragmentModelMembersInjector;

  public WelfareFragmentModel_Factory(
      MembersInjector<WelfareFragmentModel> welfareFragmentModelMembersInjector) {
    this.welfareFragmentModelMembersInjector = welfareFragmentModelMembersInjector;
  }

  @Override
  public WelfareFragmentModel get() {
    // Every call creates a separate instance; nothing is cached here.
    return MembersInjectors.injectMembers(
        welfareFragmentModelMembersInjector, new WelfareFragmentModel());
  }

  public static Factory<WelfareFragmentModel> create(
      MembersInjector<WelfareFragmentModel> welfareFragmentModelMembersInjector) {
    return new WelfareFragmentModel_Factory(welfareFragmentModelMembersInjector);
  }
}
