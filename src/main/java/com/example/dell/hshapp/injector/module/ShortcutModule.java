/*
 * Binds the shortcut screen's View, stored from the constructor, and an injected ShortcutModel to
 * ShortcutContract, both scoped to the activity.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.ShortcutModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShortcutModule {
    private final ShortcutContract.View view;

    /**
     * 通过此方法将 View 传进来
     */
    public ShortcutModule( ShortcutContract.View view){
        // The view is final and has no other source, so the component needs this instance at build
        // time.
        this.view=view;
    }

    @ActivityScope
    @Provides
    ShortcutContract.View provideShortcutView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ShortcutContract.Model provideShortcutModel( ShortcutModel model){
        return model;
    }
}
