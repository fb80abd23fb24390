/*
 * Dagger binding that creates ConfirmTransactionService instances and fills their mController
 * field. attach must run first to resolve the named controller binding; after that, get or
 * injectMembers can supply the value.
 */
package com.lanrodex.sellertool.service;

import com.lanrodex.pluginlib.controller.BaseObservableController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ConfirmTransactionService>} implementation which satisfies
 * Dagger's requirements for injecting ConfirmTransactionService.
 *
 */
public final class ConfirmTransactionService$$InjectAdapter extends Binding<ConfirmTransactionService>
        implements Provider<ConfirmTransactionService>, MembersInjector<ConfirmTransactionService> {
    private Binding<BaseObservableController> mController;

    public ConfirmTransactionService$$InjectAdapter() {
        // Passes the keys for providing and for member injection, with false marking the binding
        // as not a singleton, so each get call builds a new service.
        super("com.lanrodex.sellertool.service.ConfirmTransactionService", "members/com.lanrodex.sellertool.service.ConfirmTransactionService", false, ConfirmTransactionService.class);
    }

    /**
     * Links the bindings.
     */
    @Override
    public void attach(Linker linker) {
        // The key string must match the qualifier and type on mController exactly, or linking
        // finds no binding for it.
        mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", ConfirmTransactionService.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only a member dependency is reported because get builds the service with its no-argument
        // constructor.
        injectMembersBindings.add(mController);
    }

    @Override
    public ConfirmTransactionService get() {
        ConfirmTransactionService result = new ConfirmTransactionService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ConfirmTransactionService object) {
        // The direct field write relies on mController being protected and on this adapter sharing
        // the service's package.
        object.mController = mController.get();
    }
}
