/*
 * Dagger binding that builds MainActivity instances and fills their four injected fields. attach
 * must run first: it asks the linker for each dependency by key string, and injectMembers and get
 * read those Binding fields. getDependencies reports all four as members-injection dependencies so
 * the graph can check them. get creates a new activity and hands it to injectMembers. There is no
 * supertype binding, so no superclass fields are injected here.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.content.SharedPreferences;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects fields and methods with @Inject annotations.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<TokenProvider> mTokenProvider;
  private Binding<BaseObservableController> mUserRoleController;
  private Binding<GCMRegistrationController> mController;
  private Binding<SharedPreferences> mPrefs;

  public MainActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // marks the binding as not a singleton, so each get call builds a fresh activity.
    super("com.lanrodex.sellertool.presentation.activity.MainActivity", "members/com.lanrodex.sellertool.presentation.activity.MainActivity", false, MainActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mTokenProvider = (Binding<TokenProvider>)linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", MainActivity.class, getClass().getClassLoader());
    // Qualified keys put the @Named annotation text before the type name, so the name must match
    // the module's @Named value exactly or linking fails for this key.
    mController = (Binding<GCMRegistrationController>)linker.requestBinding("@javax.inject.Named(value=GCM_REGISTRATION_CONTROLLER)/com.lanrodex.sellertool.controller.Native.GCMRegistrationController", MainActivity.class, getClass().getClassLoader());
    mUserRoleController = (Binding<BaseObservableController>)linker.requestBinding("@javax.inject.Named(value=VAM_USER_ROLES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", MainActivity.class, getClass().getClassLoader());
    mPrefs = (Binding<SharedPreferences>)linker.requestBinding("android.content.SharedPreferences", MainActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve a list of all the dependencies of this bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies, not get dependencies, because the activity
    // receives them through fields rather than a constructor.
    injectMembersBindings.add(mTokenProvider);
    injectMembersBindings.add(mController);
    injectMembersBindings.add(mUserRoleController);
    injectMembersBindings.add(mPrefs);
  }

  /**
   * Returns a provider that will construct and initialize new instances.
   */
  @Override public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override public void injectMembers(MainActivity object) {
    // Each call to get on a binding returns whatever that binding provides at injection time;
    // these bindings are null until attach has run.
    object.mTokenProvider = mTokenProvider.get();
    object.mController = mController.get();
    object.mUserRoleController = mUserRoleController.get();
    object.mPrefs = mPrefs.get();
  }
}
