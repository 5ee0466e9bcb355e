/*
 * Dagger factory that creates a new ShortcutModel on each get() call. It first gets a DaoSession
 * from the provider, passes it to the constructor, and then runs the members injector on the
 * result. create binds the injector and provider.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.gen.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShortcutModel_Factory implements Factory<ShortcutModel> {
  private final MembersInjector<ShortcutModel> shortcutModelMembersInjector;

  private final Provider<DaoSession> daoSessionProvider;

  public ShortcutModel_Factory(
      MembersInjector<ShortcutModel> shortcutModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    this.shortcutModelMembersInjector = shortcutModelMembersInjector;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ShortcutModel get() {
    // The provider is called once per get(), so each model gets whatever session the provider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        shortcutModelMembersInjector, new ShortcutModel(daoSessionProvider.get()));
  }

  public static Factory<ShortcutModel> create(
      MembersInjector<ShortcutModel> shortcutModelMembersInjector,
      Provider<DaoSession> daoSessionProvider) {
    return new ShortcutModel_Factory(shortcutModelMembersInjector, daoSessionProvider);
  }
}
