/*
 * Activity-scoped component implemented by DaggerFeedBackComponent, combining FeedBackModule with
 * ApplicationComponent to inject a FeedbackActivity through its single method.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.FeedBackModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = ApplicationComponent.class)
public interface FeedBackComponent {

    void inject(FeedbackActivity activity);

}
