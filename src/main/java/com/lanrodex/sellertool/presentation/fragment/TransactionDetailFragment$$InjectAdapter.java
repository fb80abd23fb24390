/*
 * Builds TransactionDetailFragment instances and fills their injected fields from the dependency
 * graph. attach looks up two bindings by key: the controller under the
 * VAM_TRANSACTION_DETAIL_CONTROLLER name, and the members of ObserverFragment. getDependencies
 * reports both so the graph can check them. get makes a fragment and passes it to injectMembers,
 * which sets the controller and then the inherited fields. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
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
 * Dagger binding for TransactionDetailFragment. It builds the fragment and injects the named detail
 * controller, then the ObserverFragment members.
 */
public final class TransactionDetailFragment$$InjectAdapter extends Binding<TransactionDetailFragment> implements Provider<TransactionDetailFragment>, MembersInjector<TransactionDetailFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<ObserverFragment> supertype;

  public TransactionDetailFragment$$InjectAdapter() {
    // The first key is the one get answers, and the second is the one injectMembers answers; false
    // means no single shared instance is kept.
    super("com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment", "members/com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment", false, com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key text must match the field's Named qualifier exactly, or no module binding is found.
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment.class, getClass().getClassLoader());
    // A members key only fills fields of an existing object and never constructs one.
    supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members set, because the no-argument constructor needs nothing and they only
    // fill fields.
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransactionDetailFragment get() {
    TransactionDetailFragment result = new TransactionDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransactionDetailFragment object) {
    object.mController = mController.get();
    // This fills the fields ObserverFragment declares, which this adapter does not set itself.
    supertype.injectMembers(object);
  }
}
