/*
 * Dagger Factory for MyIncomeModel: get() builds a new instance with the no-argument constructor
 * each time and runs it through the members injector.
 */
package com.example.dell.hshapp.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyIncomeModel_Factory implements Factory<MyIncomeModel> {
  private final MembersInjector<MyIncomeModel> myIncomeModelMembersInjector;

  public MyIncomeModel_Factory(MembersInjector<MyIncomeModel> myIncomeModelMembersInjector) {
    this.myIncomeModelMembersInjector = myIncomeModelMembersInjector;
  }

  @Override
  public MyIncomeModel get() {
    return MembersInjectors.injectMembers(myIncomeModelMembersInjector, new MyIncomeModel());
  }

  /**
   * Static counterpart of the constructor, taking the same members injector.
   */
  public static Factory<MyIncomeModel> create(MembersInjector<MyIncomeModel> myIncomeModelMembersInjector) {
    return new MyIncomeModel_Factory(myIncomeModelMembersInjector);
  }
}
