/*
 * Dagger binding that builds SellerNavigationDrawer instances and injects five fields plus those
 * of its BaseDrawerActivity superclass. attach resolves the five field dependencies by key,
 * including three @Named-qualified controllers, and a members-only binding for the superclass.
 * getDependencies reports all six so graph validation also covers the base class's needs.
 * injectMembers sets this class's fields and then delegates to the superclass binding; get builds
 * a new drawer and injects it. attach must run before either.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.content.SharedPreferences;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.activity.BaseDrawerActivity;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;
import com.lanrodex.sellertool.controller.VAM.PushNotificationsController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects fields and methods with @Inject annotations.
 */
public final class SellerNavigationDrawer$$InjectAdapter extends Binding<SellerNavigationDrawer> implements Provider<SellerNavigationDrawer>, MembersInjector<SellerNavigationDrawer> {
  /**
   * Each Binding field holds the linker's binding for the activity field of the same name.
   */
  private Binding<PushNotificationsController> mPushNotificationsController;
  private Binding<GCMRegistrationController> mGCMController;
  private Binding<BaseObservableController> mSellerPreferencesController;
  private Binding<SharedPreferences> mPrefs;
  private Binding<TokenProvider> mTokenProvider;
  private Binding<BaseDrawerActivity> supertype;

  public SellerNavigationDrawer$$InjectAdapter() {
    super("com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer", "members/com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer", false, SellerNavigationDrawer.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mPushNotificationsController = (Binding<PushNotificationsController>)linker.requestBinding("@javax.inject.Named(value=PUSH_NOTIFICATIONS_CONTROLLER)/com.lanrodex.sellertool.controller.VAM.PushNotificationsController", SellerNavigationDrawer.class, getClass().getClassLoader());
    mGCMController = (Binding<GCMRegistrationController>)linker.requestBinding("@javax.inject.Named(value=GCM_REGISTRATION_CONTROLLER)/com.lanrodex.sellertool.controller.Native.GCMRegistrationController", SellerNavigationDrawer.class, getClass().getClassLoader());
    mSellerPreferencesController = (Binding<BaseObservableController>)linker.requestBinding("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", SellerNavigationDrawer.class, getClass().getClassLoader());
    mPrefs = (Binding<SharedPreferences>)linker.requestBinding("android.content.SharedPreferences", SellerNavigationDrawer.class, getClass().getClassLoader());
    mTokenProvider = (Binding<TokenProvider>)linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", SellerNavigationDrawer.class, getClass().getClassLoader());
    // Requested with the "members/" key, so it is used only for injectMembers and never to
    // construct a BaseDrawerActivity; the two trailing flags are passed on to the linker with this
    // request.
    supertype = (Binding<BaseDrawerActivity>)linker.requestBinding("members/com.lanrodex.pluginui.activity.BaseDrawerActivity", SellerNavigationDrawer.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of all the dependencies of this bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPushNotificationsController);
    injectMembersBindings.add(mGCMController);
    injectMembersBindings.add(mSellerPreferencesController);
    injectMembersBindings.add(mPrefs);
    injectMembersBindings.add(mTokenProvider);
    // Adding the supertype here makes the base class's dependencies part of this binding's checked
    // dependency set.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a provider that will construct and initialize new instances.
   */
  @Override public SellerNavigationDrawer get() {
    SellerNavigationDrawer result = new SellerNavigationDrawer();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override public void injectMembers(SellerNavigationDrawer object) {
    // The push notifications binding is resolved under the PUSH_NOTIFICATIONS_CONTROLLER name, so
    // the activity gets the instance bound to that name.
    object.mPushNotificationsController = mPushNotificationsController.get();
    object.mGCMController = mGCMController.get();
    object.mSellerPreferencesController = mSellerPreferencesController.get();
    object.mPrefs = mPrefs.get();
    object.mTokenProvider = mTokenProvider.get();
    // Superclass fields are injected after this class's fields, on the same object, so one
    // injectMembers call fills the whole hierarchy.
    supertype.injectMembers(object);
  }
}
