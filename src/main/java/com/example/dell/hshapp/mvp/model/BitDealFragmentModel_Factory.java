/*
 * Supplies BitDealFragmentModel instances to Dagger by constructing a fresh model on each get()
 * call and running it through the members injector captured at construction time.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BitDealFragmentModel_Factory implements Factory<BitDealFragmentModel> {
  private final MembersInjector<BitDealFragmentModel> bitDealFragmentModelMembersInjector;

  public BitDealFragmentModel_Factory(
      MembersInjector<BitDealFragmentModel> bitDealFragmentModelMembersInjector) {
    this.bitDealFragmentModelMembersInjector = bitDealFragmentModelMembersInjector;
  }

  @Override
  public BitDealFragmentModel get() {
    // The injector receives the newly built model, so any member injection is complete before
    // get() returns it; no instance is reused.
    return MembersInjectors.injectMembers(
        bitDealFragmentModelMembersInjector, new BitDealFragmentModel());
  }

  /**
   * Static form of the constructor, wrapping the given injector in a new factory.
   */
  public static Factory<BitDealFragmentModel> create(
      MembersInjector<BitDealFragmentModel> bitDealFragmentModelMembersInjector) {
    return new BitDealFragmentModel_Factory(bitDealFragmentModelMembersInjector);
  }
}
