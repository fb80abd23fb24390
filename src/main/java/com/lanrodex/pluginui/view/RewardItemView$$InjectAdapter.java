/*
 * Connects RewardItemView to Dagger's linker so its presenter field can be filled. attach must run
 * first, because it resolves the presenter binding that injectMembers later reads; until then the
 * binding field is null. getDependencies lists that binding as a members dependency, and
 * injectMembers writes the presenter that the binding provides into the view's protected field.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger-generated members-injection binding for {@link RewardItemView}.
 */
public final class RewardItemView$$InjectAdapter extends Binding<RewardItemView> implements
        MembersInjector<RewardItemView> {
    private Binding<RewardItemPresenter> mPresenter;

    public RewardItemView$$InjectAdapter() {
        super(null, "members/com.lanrodex.pluginui.view.RewardItemView", false, RewardItemView.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key joins the RewardItem qualifier to the presenter type. Only a presenter provided
        // under that qualifier satisfies it; an unqualified RewardItemPresenter binding does not
        // match.
        mPresenter = (Binding<RewardItemPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.RewardItem()/com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter", RewardItemView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(RewardItemView object) {
        object.mPresenter = mPresenter.get();
    }
}
