package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.MyIncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger obtain MyIncomeContract.View from MyIncomeModule; get() returns the view stored in
 * the module, unchanged across calls.
 */
public final class MyIncomeModule_ProvideMyIncomeViewFactory implements Factory<MyIncomeContract.View> {
  private final MyIncomeModule module;

  public MyIncomeModule_ProvideMyIncomeViewFactory(MyIncomeModule module) {
    this.module = module;
  }

  @Override
  public MyIncomeContract.View get() {
    // Construction succeeds even with a null view; the failure shows up here when the view is
    // first requested.
    return Preconditions.checkNotNull(module.provideMyIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIncomeContract.View> create(MyIncomeModule module) {
    return new MyIncomeModule_ProvideMyIncomeViewFactory(module);
  }
}
