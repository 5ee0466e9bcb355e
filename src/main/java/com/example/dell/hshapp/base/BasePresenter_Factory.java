/*
 * Factory that builds a BasePresenter through its three-argument constructor, taking the view and
 * model from their providers.
 */
package com.example.dell.hshapp.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends IView, M extends IModel> implements Factory<BasePresenter<V, M>> {
    private final Provider<V> rootViewProvider;
    private final Provider<M> modelProvider;

    public BasePresenter_Factory(Provider<V> rootViewProvider, Provider<M> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public BasePresenter<V, M> get() {
        // Each call reads both providers and builds a new presenter, which runs onStart and its
        // lifecycle registration.
        return new BasePresenter<>(rootViewProvider.get(), modelProvider.get());
    }

    public static <V extends IView, M extends IModel> Factory<BasePresenter<V, M>> create(Provider<V> rootViewProvider, Provider<M> modelProvider) {
        return new BasePresenter_Factory<>(rootViewProvider, modelProvider);
    }
}
