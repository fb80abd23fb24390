/*
 * Dagger binding that builds a TransactionsFragment and fills its three injected fields, then
 * hands the same object to the DoneCancelFragment members binding so inherited fields are injected
 * too. attach must run before get or injectMembers, because it is what fills the four Binding
 * fields; getDependencies then reports all four to the graph as members-injection dependencies.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.content.SharedPreferences;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransactionsFragment$$InjectAdapter extends Binding<TransactionsFragment> implements Provider<TransactionsFragment>, MembersInjector<TransactionsFragment> {
  private Binding<BaseObservableController> mActionController;
  private Binding<BaseObservableController> mController;
  private Binding<SharedPreferences> mPrefs;
  private Binding<DoneCancelFragment> supertype;

  public TransactionsFragment$$InjectAdapter() {
    // Registers both the provide key and the members/ key; the false flag marks it non-singleton,
    // so each get call builds a new fragment.
    super("com.lanrodex.sellertool.presentation.fragment.TransactionsFragment", "members/com.lanrodex.sellertool.presentation.fragment.TransactionsFragment", false, TransactionsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key joins the @Named qualifier to the type, so the two BaseObservableController fields
    // resolve to different bindings even though they share a type.
    mActionController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", TransactionsFragment.class, getClass().getClassLoader());
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", TransactionsFragment.class, getClass().getClassLoader());
    mPrefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", TransactionsFragment.class, getClass().getClassLoader());
    // The members/ prefix asks for the superclass's field-injection binding rather than a provider
    // of a DoneCancelFragment.
    supertype = (Binding<DoneCancelFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", TransactionsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go in the members set and none in the get set, because get builds the fragment with
    // a plain constructor and needs nothing else.
    injectMembersBindings.add(mActionController);
    injectMembersBindings.add(mController);
    injectMembersBindings.add(mPrefs);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransactionsFragment get() {
    TransactionsFragment result = new TransactionsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransactionsFragment object) {
    object.mActionController = mActionController.get();
    object.mController = mController.get();
    object.mPrefs = mPrefs.get();
    // Inherited fields are injected by delegating to the superclass binding obtained in attach.
    supertype.injectMembers(object);
  }

}
