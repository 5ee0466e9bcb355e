/*
 * Fragment-scoped component combining MineFragmentModule and ApplicationComponent, exposing only a
 * method that injects the members of a MineFragment.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.MineFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MineFragmentModule.class, dependencies = ApplicationComponent.class)
public interface MineFragmentComponent {

    void inject(MineFragment fragment);

}
