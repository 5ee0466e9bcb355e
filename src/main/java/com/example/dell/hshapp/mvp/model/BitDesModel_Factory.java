/*
 * Supplies BitDesModel instances to Dagger: get() constructs a new model and passes it through the
 * stored members injector before returning it.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BitDesModel_Factory implements Factory<BitDesModel> {
  private final MembersInjector<BitDesModel> bitDesModelMembersInjector;

  public BitDesModel_Factory(MembersInjector<BitDesModel> bitDesModelMembersInjector) {
    this.bitDesModelMembersInjector = bitDesModelMembersInjector;
  }

  @Override
  public BitDesModel get() {
    // Each call yields a separate instance; this factory does no caching.
    return MembersInjectors.injectMembers(bitDesModelMembersInjector, new BitDesModel());
  }

  public static Factory<BitDesModel> create(
      MembersInjector<BitDesModel> bitDesModelMembersInjector) {
    return new BitDesModel_Factory(bitDesModelMembersInjector);
  }
}
