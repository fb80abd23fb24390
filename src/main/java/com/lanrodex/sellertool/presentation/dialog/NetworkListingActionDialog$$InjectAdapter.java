/*
 * Dagger 1 binding that constructs NetworkListingActionDialog and fills its injected field. attach
 * asks the linker for the named controller binding and for the members binding of
 * SimpleActionsObservableDialog. getDependencies reports both as member-injection dependencies.
 * get creates a dialog and runs injectMembers, which sets the controller first and then lets the
 * supertype binding inject the inherited members.
 */
package com.lanrodex.sellertool.presentation.dialog;

import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.dialog.SimpleActionsObservableDialog;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of injection.
 */
public final class NetworkListingActionDialog$$InjectAdapter extends Binding<NetworkListingActionDialog>
    implements Provider<NetworkListingActionDialog>, MembersInjector<NetworkListingActionDialog> {
  private Binding<NetworkListingUpdateController> mUpdateController;
  private Binding<SimpleActionsObservableDialog> supertype;

  public NetworkListingActionDialog$$InjectAdapter() {
    // Passes the provide key, the members key, false for not a singleton, and the class that
    // requires it.
    super("com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog", "members/com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog", false, NetworkListingActionDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the same @Named qualifier as the field, so only a binding registered under
    // that name satisfies it.
    mUpdateController = (Binding<NetworkListingUpdateController>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_ACTIONS_CONTROLLER)/com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", NetworkListingActionDialog.class, getClass().getClassLoader());
    supertype = (Binding<SimpleActionsObservableDialog>) linker.requestBinding("members/com.lanrodex.pluginui.dialog.SimpleActionsObservableDialog", NetworkListingActionDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUpdateController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingActionDialog get() {
    NetworkListingActionDialog result = new NetworkListingActionDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingActionDialog object) {
    // Must run after attach, since both bindings are only resolved there.
    object.mUpdateController = mUpdateController.get();
    supertype.injectMembers(object);
  }
}
