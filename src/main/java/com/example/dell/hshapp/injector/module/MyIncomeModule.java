/*
 * Dagger module tying the income screen's View and an injected MyIncomeModel to MyIncomeContract,
 * each scoped to the activity.
 */
package com.example.dell.hshapp.injector.module;

import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.MyIncomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyIncomeModule {
    private final MyIncomeContract.View view;

    public MyIncomeModule(MyIncomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyIncomeContract.View provideMyIncomeView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    MyIncomeContract.Model provideMyIncomeModel(MyIncomeModel model){
        return  model;
    }

}
