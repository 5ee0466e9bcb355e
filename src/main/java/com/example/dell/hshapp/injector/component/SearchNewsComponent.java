/*
 * Activity-scoped component that draws bindings from SearchNewsModule and ApplicationComponent;
 * its single method injects a SearchNewsActivity.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.SearchNewsModule;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SearchNewsModule.class, dependencies = ApplicationComponent.class)
public interface SearchNewsComponent {

    void inject(SearchNewsActivity activity);

}
