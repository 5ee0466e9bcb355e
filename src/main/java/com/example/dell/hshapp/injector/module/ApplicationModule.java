/*
 * Carries app-wide objects built outside the graph (the App, a DaoSession and Glide
 * RequestOptions) and exposes them as singleton bindings for Context, DaoSession and
 * RequestOptions.
 */
package com.example.dell.hshapp.injector.module;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.DaoSession;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final App mApplication;
    private final DaoSession mDaoSession;

    private RequestOptions mOptions;

    public ApplicationModule(App application, DaoSession daoSession, RequestOptions options) {
        this.mApplication = application;
        this.mDaoSession = daoSession;
        this.mOptions = options;
    }

    @Singleton
    @Provides
    public Context provideApplicationContext() {
        // Returns the App's instance field rather than mApplication itself, so the bound Context
        // is whatever that field holds when it is first requested.
        return mApplication.instance;
    }

    @Singleton
    @Provides
    public DaoSession provideDaoSession() {
        return mDaoSession;
    }

    @Singleton
    @Provides
    public RequestOptions provideRequestOptions() {
        return mOptions;
    }
}
