/*
 * Supplies a DaoSession to the dependency graph by calling ApplicationModule.provideDaoSession
 * each time get() runs. This class keeps nothing but the module. A null session makes get() throw
 * NullPointerException instead of returning it.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creating the factory touches no database; provideDaoSession runs only on get().
   */
  public static Factory<DaoSession> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDaoSessionFactory(module);
  }
}
