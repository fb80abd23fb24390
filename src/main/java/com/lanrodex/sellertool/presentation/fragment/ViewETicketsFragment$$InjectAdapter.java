package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ViewETicketsFragment>} implementation which satisfies Dagger's required API for
 * injecting the dependencies declared using the {@link Inject @Inject}-annotated constructor,
 * fields, and methods.
 */
public final class ViewETicketsFragment$$InjectAdapter
        extends Binding<ViewETicketsFragment>
        implements Provider<ViewETicketsFragment>, MembersInjector<ViewETicketsFragment> {
    private Binding<BaseObservableController> mController;
    private Binding<com.lanrodex.pluginui.fragment.ObserverFragment> supertype;

    public ViewETicketsFragment$$InjectAdapter() {
        // Not a singleton binding: get() creates a new fragment on every call, and nothing is
        // cached.
        super("com.lanrodex.sellertool.presentation.fragment.ViewETicketsFragment", "members/com.lanrodex.sellertool.presentation.fragment.ViewETicketsFragment", false, ViewETicketsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     *
     * @param linker the linker that associate dependencies
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key joins the @Named qualifier with the type. It must match the field's annotation
        // exactly, or the linker cannot resolve the controller.
        mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", ViewETicketsFragment.class, getClass().getClassLoader());
        // The superclass members binding is requested so fields declared in ObserverFragment are
        // injected as well.
        supertype = (Binding<com.lanrodex.pluginui.fragment.ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", ViewETicketsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the field binding and the binding for the super class of
     * ViewETicketsFragment to the 'injectMembersBindings' set.
     *
     * @param getBindings           the bindings required to construct instances
     * @param injectMembersBindings the members-injection bindings
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are reported as members-injection dependencies. getBindings is left
        // untouched because construction uses the no-argument constructor.
        injectMembersBindings.add(mController);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding's type.
     */
    @Override
    public ViewETicketsFragment get() {
        ViewETicketsFragment result = new ViewETicketsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link Inject @Inject} annotated fields in the given
     * instance, as well as any supertype fields.
     *
     * @param object the instance whose members should be injected
     */
    @Override
    public void injectMembers(ViewETicketsFragment object) {
        object.mController = mController.get();
        // This class's own field is set first, then the superclass fields are injected.
        supertype.injectMembers(object);
    }
}
