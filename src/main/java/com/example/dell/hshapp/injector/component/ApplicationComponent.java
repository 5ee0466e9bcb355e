/*
 * Declares the singleton root component built from ApplicationModule. It exposes the Context,
 * DaoSession and Glide RequestOptions so that components depending on it can draw on them.
 */
package com.example.dell.hshapp.injector.component;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context getContext();

    DaoSession getDaoSession();

    RequestOptions getRequestOptions();

}
