/*
 * Fragment-scoped component pairing HomeFragmentModule with the ApplicationComponent dependency,
 * with one method that fills a HomeFragment's injected members.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.HomeFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(modules = HomeFragmentModule.class, dependencies = ApplicationComponent.class)
public interface HomeFragmentComponent {

    void inject(HomeFragment fragment);

}
