/*
 * Dagger binding for MarketListingFragment that creates the fragment and fills its injected
 * members. attach() must run before get() or injectMembers(), because it resolves the qualified
 * presenter binding and the DoneCancelFragment members binding through the Linker. get() builds
 * the fragment with its no-argument constructor and then injects it. injectMembers() sets the
 * presenter field first and then lets the supertype binding inject the fields declared in
 * DoneCancelFragment.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MarketListingFragment$$InjectAdapter extends Binding<MarketListingFragment> implements Provider<MarketListingFragment>, MembersInjector<MarketListingFragment> {
  private Binding<MarketListingFragmentPresenter> mPresenter;
  private Binding<DoneCancelFragment> supertype;

  public MarketListingFragment$$InjectAdapter() {
    // The second key carries the members/ prefix used for field injection, and false marks the
    // binding as not a singleton, so each get() returns a new fragment.
    super("com.lanrodex.sellertool.presentation.fragment.MarketListingFragment", "members/com.lanrodex.sellertool.presentation.fragment.MarketListingFragment", false, com.lanrodex.sellertool.presentation.fragment.MarketListingFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key includes the MarketListingsFragmentPresenter qualifier, so only a presenter bound
    // under that qualifier matches; an unqualified MarketListingFragmentPresenter binding will
    // not.
    mPresenter = (Binding<MarketListingFragmentPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.MarketListingsFragmentPresenter()/com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter", com.lanrodex.sellertool.presentation.fragment.MarketListingFragment.class, getClass().getClassLoader());
    supertype = (Binding<DoneCancelFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", com.lanrodex.sellertool.presentation.fragment.MarketListingFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported, because the constructor takes no arguments
    // and getBindings stays empty.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MarketListingFragment get() {
    MarketListingFragment result = new MarketListingFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MarketListingFragment object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
