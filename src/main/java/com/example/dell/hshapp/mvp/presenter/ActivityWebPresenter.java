/*
 * Connects the ActivityWebContract view and model through BasePresenter and adds no requests or
 * methods of its own; the injected constructor only passes both to the superclass.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ActivityWebContract;

import javax.inject.Inject;

@ActivityScope
public class ActivityWebPresenter extends BasePresenter<ActivityWebContract.View,ActivityWebContract.Model>{
  @Inject
  public ActivityWebPresenter(ActivityWebContract.View rootView, ActivityWebContract.Model model) {
    super(rootView, model);
  }

  
}
