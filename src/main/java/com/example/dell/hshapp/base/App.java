package com.example.dell.hshapp.base;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.gen.DaoMaster;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.injector.component.ApplicationComponent;
import com.example.dell.hshapp.injector.component.DaggerApplicationComponent;
import com.example.dell.hshapp.injector.module.ApplicationModule;

/**
 * Builds the app-wide objects once: the database session, the default Glide options and the
 * ApplicationComponent that every screen component depends on.
 */
public class App extends Application {

    public static App instance;

    private static ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoSession daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "hshapp.db").getWritableDb()).newSession();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.light_gray)
                .error(R.color.light_gray);
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, daoSession, requestOptions))
                .build();
    }

    /**
     * Returns Context, not App, so callers may cast it as they need.
     */
    public static Context getInstance() {
        return instance;
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
