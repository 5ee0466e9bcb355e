/*
 * Declares an activity-scoped component that takes bindings from EditPersonalDataModule, depends
 * on ApplicationComponent, and exposes one method that injects an EditPersonalDataActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.EditPersonalDataModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.EditPersonalDataActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EditPersonalDataModule.class, dependencies = ApplicationComponent.class)
public interface EditPersonalDataComponent {

    void inject(EditPersonalDataActivity activity);

}
