package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger request ServiceFragmentContract.View from ServiceFragmentModule; because the module
 * keeps one final view, every get() returns the same object.
 */
public final class ServiceFragmentModule_ProvideServiceFragmentViewFactory implements Factory<ServiceFragmentContract.View> {
  private final ServiceFragmentModule module;

  public ServiceFragmentModule_ProvideServiceFragmentViewFactory(ServiceFragmentModule module) {
    this.module = module;
  }

  @Override
  public ServiceFragmentContract.View get() {
    // A null view given to the module goes unnoticed until this point, where NullPointerException
    // is thrown.
    return Preconditions.checkNotNull(module.provideServiceFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFragmentContract.View> create(ServiceFragmentModule module) {
    return new ServiceFragmentModule_ProvideServiceFragmentViewFactory(module);
  }
}
