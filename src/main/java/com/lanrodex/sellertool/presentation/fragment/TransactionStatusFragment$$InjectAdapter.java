/*
 * Builds TransactionStatusFragment instances and fills their injected fields from the dependency
 * graph. attach looks up the controller under the VAM_TRANSACTION_STATUS_CONTROLLER name and the
 * members of ObserverFragment. getDependencies reports both so the graph can check them. get makes
 * a fragment and passes it to injectMembers, which sets the controller and then the inherited
 * fields. attach must run first, because until then both binding fields are null and get or
 * injectMembers would fail.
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
 * Dagger binding for TransactionStatusFragment. It builds the fragment and injects the named status
 * controller, then the ObserverFragment members.
 */
public final class TransactionStatusFragment$$InjectAdapter extends Binding<TransactionStatusFragment> implements Provider<TransactionStatusFragment>, MembersInjector<TransactionStatusFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<ObserverFragment> supertype;

  public TransactionStatusFragment$$InjectAdapter() {
    // The provide key serves get and the members key serves injectMembers; false keeps no single
    // shared instance.
    super("com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment", "members/com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment", false, com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // This must match the field's Named qualifier text exactly, or the status controller binding
    // is not found.
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment.class, getClass().getClassLoader());
    // A members-only key injects into an object that already exists and never creates an
    // ObserverFragment.
    supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are members dependencies only, since the fragment's constructor takes no arguments.
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransactionStatusFragment get() {
    TransactionStatusFragment result = new TransactionStatusFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransactionStatusFragment object) {
    object.mController = mController.get();
    // The fields inherited from ObserverFragment are filled by its own binding, not here.
    supertype.injectMembers(object);
  }
}
