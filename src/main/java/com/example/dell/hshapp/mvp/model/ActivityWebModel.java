/*
 * Provides an activity-scoped implementation of ActivityWebContract.Model that adds no methods or
 * state, only an injectable empty constructor.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ActivityWebContract;

import javax.inject.Inject;

@ActivityScope
public class ActivityWebModel extends BaseModel implements ActivityWebContract.Model {

    @Inject
    public ActivityWebModel() {
    }
}
