/*
 * Fragment-scoped component that uses NewsFragmentModule and depends on ApplicationComponent, with
 * one method that injects a NewsFragment.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.NewsFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.NewsFragment;

import dagger.Component;

@FragmentScope
@Component(modules = NewsFragmentModule.class, dependencies = ApplicationComponent.class)
public interface NewsFragmentComponent {

    void inject(NewsFragment fragment);

}
