/*
 * Supplies ServiceFragmentContract.Model on demand by taking a ServiceFragmentModel from
 * modelProvider, passing it through the module's provides method, and returning that same instance
 * as the contract type.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;
import com.example.dell.hshapp.mvp.model.ServiceFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFragmentModule_ProvideServiceFragmentModelFactory implements Factory<ServiceFragmentContract.Model> {
  private final ServiceFragmentModule module;

  /**
   * Only read inside get(), so creating this factory builds no model; with nothing cached here,
   * each call goes back to the provider.
   */
  private final Provider<ServiceFragmentModel> modelProvider;

  public ServiceFragmentModule_ProvideServiceFragmentModelFactory(ServiceFragmentModule module,
      Provider<ServiceFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceFragmentContract.Model get() {
    // A null from the provider comes back from the module unchanged and triggers
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideServiceFragmentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFragmentContract.Model> create(ServiceFragmentModule module,
      Provider<ServiceFragmentModel> modelProvider) {
    return new ServiceFragmentModule_ProvideServiceFragmentModelFactory(module, modelProvider);
  }
}
