/*
 * Dagger binding for NetworkListingFormFragment. attach looks up the NetworkListing-qualified
 * presenter binding and the DoneCancelFragment members binding, and getDependencies reports both
 * as members-injection dependencies. get builds a fragment with the no-argument constructor and
 * then injects it. injectMembers sets the presenter field first and then hands the object to the
 * supertype binding so the parent's fields are filled too. attach must run before get or
 * injectMembers, since both binding fields are null until then.
 */
package com.lanrodex.pluginui.fragment;

import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger's code generation tools.  Please do not modify.
 */
public final class NetworkListingFormFragment$$InjectAdapter extends Binding<NetworkListingFormFragment> implements Provider<NetworkListingFormFragment>, MembersInjector<NetworkListingFormFragment> {

  private Binding<NetworkListingFormPresenter> mPresenter;
  private Binding<DoneCancelFragment> supertype;

  public NetworkListingFormFragment$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; false
    // marks the binding as not a singleton.
    super("com.lanrodex.pluginui.fragment.NetworkListingFormFragment", "members/com.lanrodex.pluginui.fragment.NetworkListingFormFragment", false, NetworkListingFormFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<NetworkListingFormPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter", NetworkListingFormFragment.class, getClass().getClassLoader());
    supertype = (Binding<DoneCancelFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", NetworkListingFormFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingFormFragment get() {
    NetworkListingFormFragment result = new NetworkListingFormFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingFormFragment object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
