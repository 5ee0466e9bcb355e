/*
 * Activity-scoped component declaring SearchNewsResultModule and an ApplicationComponent
 * dependency, with one method that injects the members of a SearchNewsResultActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.SearchNewsResultModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsResultActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SearchNewsResultModule.class, dependencies = ApplicationComponent.class)
public interface SearchNewsResultComponent {

    void inject(SearchNewsResultActivity activity);

}
