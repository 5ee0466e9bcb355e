/*
 * Declares an activity-scoped injector that fills a WithdrawDepositActivity from
 * WithdrawDepositModule and ApplicationComponent, so each scoped binding is shared within one
 * component instance.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.WithdrawDepositModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.WithdrawDepositActivity;

import dagger.Component;

@Component(modules = WithdrawDepositModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface WithdrawDepositComponent {
    void inject(WithdrawDepositActivity activity);
}
