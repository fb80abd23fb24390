/*
 * Dagger binding that builds LoginActivity and fills its token provider, controller and shared
 * preferences fields. attach looks up the three dependency bindings in the Linker by key, and
 * getDependencies reports them to the graph. get creates the activity and then hands it to
 * injectMembers, which copies each binding's current value into the matching field. attach must
 * run before get or injectMembers, because the three binding fields are null until it does.
 */
package com.lanrodex.authority.presentation;

import android.content.SharedPreferences;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding adapter that creates LoginActivity and injects its members
 */
public final class LoginActivity$$InjectAdapter
        extends Binding<LoginActivity>
        implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
    private Binding<TokenProvider> mTokenProvider;
    private Binding<BaseObservableController> mController;
    private Binding<SharedPreferences> mPrefs;

    public LoginActivity$$InjectAdapter() {
        // The first key is the provide key and the second the members key; false marks the binding
        // as not a singleton, so each get call creates a new activity.
        super("com.lanrodex.authority.presentation.LoginActivity",
                "members/com.lanrodex.authority.presentation.LoginActivity", false,
                LoginActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mTokenProvider = (Binding<TokenProvider>) linker.requestBinding(
                "com.lanrodex.authority.provider.TokenProvider", LoginActivity.class,
                getClass().getClassLoader());
        // The key carries the Named qualifier, so only a controller bound under that exact name
        // satisfies it, not an unqualified BaseObservableController.
        mController = (Binding<BaseObservableController>) linker.requestBinding(
                "@javax.inject.Named(value=VAM_USER_ROLES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController",
                LoginActivity.class,
                getClass().getClassLoader());
        mPrefs = (Binding<SharedPreferences>) linker.requestBinding(
                "android.content.SharedPreferences", LoginActivity.class,
                getClass().getClassLoader());
    }

    /**
     * All three go into the members-injection set because LoginActivity is built with its no-arg
     * constructor and receives them only through field injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mTokenProvider);
        injectMembersBindings.add(mController);
        injectMembersBindings.add(mPrefs);
    }

    @Override
    public LoginActivity get() {
        LoginActivity result = new LoginActivity();
        // Without this call the returned activity's three fields would stay unset.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LoginActivity member) {
        member.mTokenProvider = mTokenProvider.get();
        member.mController = mController.get();
        member.mPrefs = mPrefs.get();
    }
}
