/*
 * Supplies a BaseLazyFragment's presenter field from a Provider. Each injection call invokes get()
 * on the provider once.
 */
package com.example.dell.hshapp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLazyFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseLazyFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLazyFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseLazyFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLazyFragment<P> instance) {
        // A null fragment throws NullPointerException with a message rather than failing on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Same field assignment as injectMembers, but it works from a provider passed in and performs
     * no null check.
     */
    public static <P extends IPresenter> void injectMPresenter(BaseLazyFragment<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
