/*
 * Declares a fragment-scoped injector that combines WelfareFragmentModule with bindings exposed by
 * ApplicationComponent to fill the @Inject members of a WelfareFragment.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.WelfareFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.WelfareFragment;

import dagger.Component;

@FragmentScope
@Component(modules = WelfareFragmentModule.class, dependencies = ApplicationComponent.class)
public interface WelfareFragmentComponent {
    void inject(WelfareFragment fragment);
}
