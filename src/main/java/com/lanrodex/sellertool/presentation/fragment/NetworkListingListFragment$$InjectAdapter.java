/*
 * Lets Dagger's object graph create and fill NetworkListingListFragment instances. attach looks up
 * three bindings through the linker: two BaseObservableController bindings told apart by their
 * @Named qualifiers, and the members binding of ObserverFragment. getDependencies reports the
 * three so the graph can resolve them, and injectMembers copies the two controllers into the
 * fragment and then hands the same object to the superclass binding. attach has to run before get
 * or injectMembers, because the three binding fields stay null until it does.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} to call {@link dagger.ObjectGraph#inject(Object)}
 * for class NetworkListingListFragment.
 *
 * @see dagger.ObjectGraph#inject(Object)
 */
public final class NetworkListingListFragment$$InjectAdapter extends Binding<NetworkListingListFragment> implements Provider<NetworkListingListFragment>, MembersInjector<NetworkListingListFragment>
{
    public NetworkListingListFragment$$InjectAdapter()
    {
        // The first string is the key used to provide the fragment, and the second is the key used
        // to inject its members. false marks the binding as not a singleton.
        super("com.lanrodex.sellertool.presentation.fragment.NetworkListingListFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingListFragment", false, NetworkListingListFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        // Each key joins the @Named qualifier to the type name, so it has to match the annotations
        // on the fragment's fields exactly, or the linker resolves a different binding.
        mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingListFragment.class, this.getClass().getClassLoader());
        mEventsController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=CATALOG_EVENTS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingListFragment.class, this.getClass().getClassLoader());
        // A members-only key, so the fields injected in ObserverFragment itself get filled as
        // well.
        supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", NetworkListingListFragment.class, this.getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go into the members set and none into getBindings, because none of them is
        // needed to construct the fragment, only to fill it.
        injectMembersBindings.add(mController);
        injectMembersBindings.add(mEventsController);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public NetworkListingListFragment get()
    {
        NetworkListingListFragment result = new NetworkListingListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NetworkListingListFragment object)
    {
        object.mController = mController.get();
        object.mEventsController = mEventsController.get();
        // The superclass fields are injected after this class's two fields.
        supertype.injectMembers(object);
    }

    private Binding<BaseObservableController> mController;
    private Binding<BaseObservableController> mEventsController;
    private Binding<ObserverFragment> supertype;
}
