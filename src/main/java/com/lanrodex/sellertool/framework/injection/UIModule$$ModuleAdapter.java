/*
 * Gives Dagger's runtime UIModule's metadata: one injection entry point, three included UI modules
 * and the incomplete and library flags. UIModule has no bindings of its own, so the adapter
 * overrides only newModule.
 */
package com.lanrodex.sellertool.framework.injection;

import com.lanrodex.sellertool.framework.ui.ActivityModule;
import com.lanrodex.sellertool.framework.ui.FragmentModule;
import com.lanrodex.sellertool.framework.ui.ViewModule;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link UIModule}.
 */
public final class UIModule$$ModuleAdapter extends ModuleAdapter<UIModule> {
    /**
     * The "members/" prefix makes this a members-injection key, letting the graph fill
     * InjectingApplication's fields.
     */
    private static final String[] INJECTS =
            { "members/com.lanrodex.sellertool.framework.injection.InjectingApplication" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = {
            ActivityModule.class,
            FragmentModule.class,
            ViewModule.class
    };

    public UIModule$$ModuleAdapter() {
        super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/,
                true /*library*/);
    }

    /**
     * Lets the graph build the module itself when it has only the class.
     */
    @Override public UIModule newModule() {
        return new UIModule();
    }
}
