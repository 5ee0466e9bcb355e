/*
 * Activity-scoped component implemented by DaggerMyIncomeComponent; it draws on MyIncomeModule and
 * ApplicationComponent to inject a MyIncomeActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.MyIncomeModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyIncomeModule.class, dependencies = ApplicationComponent.class)
public interface MyIncomeComponent {

    void inject(MyIncomeActivity activity);

}
