/*
 * Dagger binding that fills PickupDetailView's presenter field. attach asks the linker for the
 * PickupDetailPresenter binding qualified with Pickup, getDependencies reports it as a member
 * dependency, and injectMembers assigns its current instance to mPresenter, so attach must run
 * before injectMembers.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * PickupDetailView Injector
 */
public final class PickupDetailView$$InjectAdapter extends Binding<PickupDetailView> implements
        MembersInjector<PickupDetailView> {
    private Binding<PickupDetailPresenter> mPresenter;

    public PickupDetailView$$InjectAdapter() {
        // The null provide key registers this binding for member injection only, under the members
        // key given.
        super(null, "members/com.lanrodex.pluginui.view.PickupDetailView", false, PickupDetailView.class);
    }

    @Override
    public void attach(final Linker linker) {
        mPresenter = (Binding<PickupDetailPresenter>) linker
                .requestBinding("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter",
                        PickupDetailView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(final PickupDetailView object) {
        object.mPresenter = mPresenter.get();
    }
}
