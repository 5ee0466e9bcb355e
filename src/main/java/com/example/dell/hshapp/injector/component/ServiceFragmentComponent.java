/*
 * Declares a fragment-scoped injector that combines ServiceFragmentModule with bindings exposed by
 * ApplicationComponent to fill the @Inject members of a ServiceFragment.
 */
package com.example.dell.hshapp.injector.component;

import com.example.dell.hshapp.injector.module.ServiceFragmentModule;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.ui.fragment.ServiceFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ServiceFragmentModule.class, dependencies = ApplicationComponent.class)
public interface ServiceFragmentComponent {
    void inject(ServiceFragment fragment);
}
