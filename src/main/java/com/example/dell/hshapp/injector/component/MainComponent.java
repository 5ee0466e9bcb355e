/*
 * Activity-scoped component built from MainModule plus ApplicationComponent, offering a single
 * method that injects a MainActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.MainModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = ApplicationComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);

}
