package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.WithdrawDepositModel;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the withdraw screen's view into the graph. It must be non-null, because its factory rejects
 * null.
 */
@Module
public class WithdrawDepositModule {
    private final WithdrawDepositContract.View view;

    public WithdrawDepositModule(WithdrawDepositContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawDepositContract.View provideWithdrawDepositView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WithdrawDepositContract.Model provideWithdrawDepositModel(WithdrawDepositModel model) {
        return model;
    }
}
