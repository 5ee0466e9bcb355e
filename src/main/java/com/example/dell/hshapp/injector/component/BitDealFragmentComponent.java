/*
 * Declares the fragment-scoped component that injects a BitDealFragment from BitDealFragmentModule
 * bindings, with ApplicationComponent as a dependency.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.BitDealFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.BitDealFragment;

import dagger.Component;

@FragmentScope
@Component(modules = BitDealFragmentModule.class, dependencies = ApplicationComponent.class)
public interface BitDealFragmentComponent {
    void inject(BitDealFragment fragment);
}
