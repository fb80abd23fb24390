/*
 * A Dagger 1 binding that creates NotPowerSellerWebViewFragment and injects its three fields.
 * attach() resolves the role-check controller (by its name), SharedPreferences, TokenProvider and
 * the ObserverFragment members binding. getDependencies() reports all four as member-injection
 * dependencies, since construction takes no arguments. get() builds a new instance and calls
 * injectMembers(), which copies each resolved value into the fragment and then lets the supertype
 * binding inject the superclass members. attach() must run before get() or injectMembers(), or the
 * Binding fields are still null.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.content.SharedPreferences;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotPowerSellerWebViewFragment$$InjectAdapter extends Binding<NotPowerSellerWebViewFragment>
    implements Provider<NotPowerSellerWebViewFragment>, MembersInjector<NotPowerSellerWebViewFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<SharedPreferences> mPrefs;
  private Binding<TokenProvider> mTokenProvider;
  private Binding<ObserverFragment> supertype;

  /**
   * The false flag makes this a non-singleton binding, so every get() returns a fresh fragment.
   */
  public NotPowerSellerWebViewFragment$$InjectAdapter() {
    super("com.lanrodex.sellertool.presentation.fragment.NotPowerSellerWebViewFragment", "members/com.lanrodex.sellertool.presentation.fragment.NotPowerSellerWebViewFragment", false, NotPowerSellerWebViewFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key combines the @Named qualifier with the type, so only the binding named
    // VAM_USER_ROLES_CONTROLLER satisfies it.
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_USER_ROLES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", NotPowerSellerWebViewFragment.class, getClass().getClassLoader());
    mPrefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NotPowerSellerWebViewFragment.class, getClass().getClassLoader());
    mTokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", NotPowerSellerWebViewFragment.class, getClass().getClassLoader());
    // The library flag set to true, and mustHaveInjections set to false, allow ObserverFragment to
    // resolve even if it has no injectable members.
    supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", NotPowerSellerWebViewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mController);
    injectMembersBindings.add(mPrefs);
    injectMembersBindings.add(mTokenProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NotPowerSellerWebViewFragment get() {
    NotPowerSellerWebViewFragment result = new NotPowerSellerWebViewFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotPowerSellerWebViewFragment object) {
    // All three fields are set before the supertype injection runs.
    object.mController = mController.get();
    object.mPrefs = mPrefs.get();
    object.mTokenProvider = mTokenProvider.get();
    supertype.injectMembers(object);
  }

}
