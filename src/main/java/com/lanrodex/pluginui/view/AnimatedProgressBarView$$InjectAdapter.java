/*
 * Dagger 1 members-injection binding that fills AnimatedProgressBarView.mPresenter. Dagger calls
 * attach first to resolve the presenter binding, reports that binding through getDependencies, and
 * then injectMembers copies the binding's instance into the view's protected field.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AnimatedProgressBarView$$InjectAdapter extends Binding<AnimatedProgressBarView> implements MembersInjector<AnimatedProgressBarView> {
    private Binding<AnimatedProgressBarPresenter> mPresenter;

    public AnimatedProgressBarView$$InjectAdapter() {
        super(null, "members/com.lanrodex.pluginui.view.AnimatedProgressBarView", false, AnimatedProgressBarView.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key pairs the @AnimatedProgressBar qualifier with the presenter type, matching the
        // annotations on the view's field, so a change to that qualifier must also be made here.
        mPresenter = (Binding<AnimatedProgressBarPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.AnimatedProgressBar()/com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter", AnimatedProgressBarView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(AnimatedProgressBarView object) {
        object.mPresenter = mPresenter.get();
    }
}
