package com.lanrodex.sellertool.presentation.fragment.container;

import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SellerIncentivesContainer>} implementation which satisfies Dagger's required
 * API for injecting the dependencies declared using the {@link Inject @Inject}-annotated
 * constructor, fields, and methods.
 */
public final class SellerIncentivesContainer$$InjectAdapter
        extends Binding<SellerIncentivesContainer>
        implements Provider<SellerIncentivesContainer>, MembersInjector<SellerIncentivesContainer> {
    private Binding<SellerIncentivesFragmentPresenter> mPresenter;
    private Binding<com.lanrodex.pluginui.fragment.ObserverFragment> supertype;

    public SellerIncentivesContainer$$InjectAdapter() {
        // Not a singleton binding: each get() builds a new container and injects it.
        super("com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer", "members/com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer", false, SellerIncentivesContainer.class);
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
        // The key includes the @SellerIncentives qualifier. It must match the annotation on the
        // field, or the presenter binding is not found.
        mPresenter = (Binding<SellerIncentivesFragmentPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter", SellerIncentivesContainer.class, getClass().getClassLoader());
        // The superclass members binding is requested so ObserverFragment's injected fields are
        // filled in too.
        supertype = (Binding<com.lanrodex.pluginui.fragment.ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", SellerIncentivesContainer.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the field binding and the binding for the super class of
     * SellerIncentivesContainer to the 'injectMembersBindings' set.
     *
     * @param getBindings           the bindings required to construct instances
     * @param injectMembersBindings the members-injection bindings
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are listed as members-injection dependencies. getBindings stays empty
        // because construction uses the no-argument constructor.
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding's type.
     */
    @Override
    public SellerIncentivesContainer get() {
        SellerIncentivesContainer result = new SellerIncentivesContainer();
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
    public void injectMembers(SellerIncentivesContainer object) {
        // The presenter field is set before the superclass members, so the container's own
        // dependency is in place first.
        object.mPresenter = mPresenter.get();
        supertype.injectMembers(object);
    }
}
