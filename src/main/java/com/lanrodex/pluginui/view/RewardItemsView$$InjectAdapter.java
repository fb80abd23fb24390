/*
 * Connects RewardItemsView to Dagger's linker so its presenter field can be filled. attach
 * resolves the qualified presenter binding, getDependencies reports it as a members dependency,
 * and injectMembers copies the provided presenter into the view's protected field. attach must
 * come before injectMembers, because the binding field is null until attach runs.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger-generated members-injection binding for {@link RewardItemsView}.
 */
public final class RewardItemsView$$InjectAdapter extends Binding<RewardItemsView> implements
        MembersInjector<RewardItemsView> {
    private Binding<RewardItemsPresenter> mPresenter;

    public RewardItemsView$$InjectAdapter() {
        super(null, "members/com.lanrodex.pluginui.view.RewardItemsView", false, RewardItemsView.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key joins the RewardItems qualifier to the presenter type, so only a presenter bound
        // under that qualifier is accepted.
        mPresenter = (Binding<RewardItemsPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.RewardItems()/com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter", RewardItemsView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(RewardItemsView object) {
        object.mPresenter = mPresenter.get();
    }
}
