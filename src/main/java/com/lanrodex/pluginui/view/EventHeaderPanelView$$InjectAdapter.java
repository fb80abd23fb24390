package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding||dagger.MembersInjector for com.lanrodex.pluginui.view.EventHeaderPanelView. </p> Note:
 * This is a <em>generated</em> class and should not be modified by hand. Any changes should be
 * submitted through the modification of the corresponding <code>@Inject</code> annotation(s). </p>
 * For more information, refer to the documentation for <code>@Inject</code>.
 */
public final class EventHeaderPanelView$$InjectAdapter extends Binding<EventHeaderPanelView> implements
        MembersInjector<EventHeaderPanelView> {
    private Binding<Presenter> mPresenter;

    public EventHeaderPanelView$$InjectAdapter() {
        // The provide key is null because this type is only member-injected, never constructed by
        // the graph.
        super(null, "members/com.lanrodex.pluginui.view.EventHeaderPanelView", false,
                EventHeaderPanelView.class);
    }

    @Override
    public void attach(Linker linker) {
        // This key must match the @EventHeaderPanel qualifier and the Presenter type of the field,
        // or linking fails.
        mPresenter = (Binding<Presenter>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.EventHeaderPanel()/com.lanrodex.pluginlib.presenter.Presenter",
                EventHeaderPanelView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(EventHeaderPanelView object) {
        // The field is assigned directly, so mPresenter must stay non-private.
        object.mPresenter = mPresenter.get();
    }
}
