/*
 * Dagger binding for SyncService. attach resolves the category controller binding by its named
 * key, get builds a service with the no-argument constructor, and injectMembers copies the
 * resolved controller into the service.
 */
package com.lanrodex.sellertool.service;

import com.lanrodex.pluginlib.controller.ObservableController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SyncService>} implementation which satisfies
 * Dagger's requirements for injecting SyncService.
 *
 */
public final class SyncService$$InjectAdapter extends Binding<SyncService> implements Provider<SyncService>, MembersInjector<SyncService> {
    private Binding<ObservableController> mController;

    public SyncService$$InjectAdapter() {
        // false marks the binding as not a singleton, and the members key is used when an existing
        // instance is injected.
        super("com.lanrodex.sellertool.service.SyncService", "members/com.lanrodex.sellertool.service.SyncService", false, SyncService.class);
    }

    /**
     * Links the bindings.
     */
    @Override
    public void attach(Linker linker) {
        // The key must match the qualifier and type on SyncService.mController, or linking finds
        // no binding.
        mController = (Binding<ObservableController>) linker.requestBinding("@javax.inject.Named(value=CATALOG_OBSERVABLE_CATEGORYCONTROLLER)/com.lanrodex.pluginlib.controller.ObservableController", SyncService.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mController);
    }

    @Override
    public SyncService get() {
        SyncService result = new SyncService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SyncService object) {
        // mController is package-private, so this direct write depends on the shared package.
        object.mController = mController.get();
    }
}
