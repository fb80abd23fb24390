package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a FieldBinding
 * for the adapter member injection.
 * <code>
 * {@literal @}com.lanrodex.pluginlib.qualifier.DraggableList()/com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter   mPresenter
 * </code>
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class MarketListingListView$$InjectAdapter 
	 extends Binding<MarketListingListView>
	implements MembersInjector<MarketListingListView> {

	/** Injection binding to MarketListingListPresenter */
	private Binding<MarketListingListPresenter> mPresenter;

	/**
	 * Constructs a new MarketListingListView$$InjectAdapter, but
	 * doesn't attach it to the object graph and construct its
	 * dependencies.
	 */
	public MarketListingListView$$InjectAdapter() {
		// Members-only binding keyed by "members/" plus the class name. The null provide key means
		// it injects fields of an existing view and never constructs one.
		super(null, "members/com.lanrodex.pluginui.view.MarketListingListView", false, MarketListingListView.class);
	}

	/**
	 * Links fields injections.
	 *
	 * @param linker      linker that pairs field keys with
	 *                    injection bindings
	 */
	@Override
	public void attach(Linker linker) {
		// The key string must match the @DraggableList qualifier and the field type exactly, or
		// linking fails.
		mPresenter = (Binding<MarketListingListPresenter>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.DraggableList()/com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter", MarketListingListView.class, getClass().getClassLoader());
	}

	/**
	 * Adds nested injection bindings to the given 
	 * injections set.
	 *
	 * @param getBindings current collection of bindings for
	 *                    centralized access
	 * @param injectMembersBindings current collection of
	 *                    injection bindings for centralized
	 *                    access
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Registered as a members dependency so the graph links and checks it before injectMembers
		// runs.
		injectMembersBindings.add(mPresenter);
	}

	/**
	 * Injects the members.
	 *
	 * @param object      The object in which to inject the members.
	 */
	@Override
	public void injectMembers(MarketListingListView object) {
		// Called from inject() in the view's constructors, before init() uses mPresenter.
		object.mPresenter = mPresenter.get();
	}

}
