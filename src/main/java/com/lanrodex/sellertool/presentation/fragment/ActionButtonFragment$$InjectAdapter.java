/*
 * Wires ActionButtonFragment into the dependency graph: attach resolves the named controller
 * binding and the DoneCancelFragment members binding, get builds a fragment and fills it, and
 * injectMembers sets mController before passing the object to the supertype binding. attach must
 * run before get or injectMembers, since both bindings start null.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manually written version of what dagger-compile usually generates.
 */
public final class ActionButtonFragment$$InjectAdapter extends Binding<ActionButtonFragment>
    implements Provider<ActionButtonFragment>, MembersInjector<ActionButtonFragment> {

  private Binding<BaseObservableController> mController;

  private Binding<DoneCancelFragment> supertype;

  public ActionButtonFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // marks the binding as not a singleton.
    super("com.lanrodex.sellertool.presentation.fragment.ActionButtonFragment",
        "members/com.lanrodex.sellertool.presentation.fragment.ActionButtonFragment",
        false, ActionButtonFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mController = (Binding<BaseObservableController>) linker.requestBinding(
        "@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController",
        ActionButtonFragment.class,  getClass().getClassLoader());
    // The false flag lets DoneCancelFragment resolve even if it has no injectable fields.
    supertype = (Binding<DoneCancelFragment>)
        linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment",
            ActionButtonFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the no-argument constructor needs no dependencies.
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActionButtonFragment get() {
    ActionButtonFragment result = new ActionButtonFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActionButtonFragment object) {
    object.mController = mController.get();
    supertype.injectMembers(object);
  }
}
