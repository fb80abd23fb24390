/*
 * Describes ModelModule to Dagger's runtime without reflection. The constructor passes the
 * module's entry points, included modules and flags to ModuleAdapter, and getBindings registers
 * one binding keyed by the Application class name. That binding's get calls provideApplication on
 * the wrapped ModelModule, so the graph hands out the Application given to ModelModule's
 * constructor.
 */
package com.lanrodex.sellertool.framework.injection;

import android.app.Application;

import com.lanrodex.sellertool.framework.model.ControllerModule;
import com.lanrodex.sellertool.framework.model.FormManagerModule;
import com.lanrodex.sellertool.framework.model.ManagerModule;
import com.lanrodex.sellertool.framework.model.PresenterModule;
import com.lanrodex.sellertool.framework.model.ScenarioModule;
import com.lanrodex.sellertool.framework.model.ServiceModule;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

/**
 * Module adapter for {@link ModelModule}.
 */
public final class ModelModule$$ModuleAdapter extends ModuleAdapter<ModelModule> {
    private static final String[] INJECTS = { };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    /**
     * Mirrors the includes list in ModelModule's annotation; the two must change together.
     */
    private static final Class<?>[] INCLUDES = {
            ControllerModule.class,
            ManagerModule.class,
            ScenarioModule.class,
            ServiceModule.class,
            FormManagerModule.class,
            PresenterModule.class,
    };

    public ModelModule$$ModuleAdapter() {
        super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/,
                true /*library*/);
    }

    @Override public void getBindings(Map<String, Binding<?>> toBind) {
        // The key must equal the provide key passed to the binding's constructor.
        toBind.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    }

    /**
     * Provides the Application instance.
     */
    public static final class ProvideApplicationProvidesAdapter extends Binding<Application>
            implements Provider<Application> {
        private final ModelModule module;

        public ProvideApplicationProvidesAdapter(ModelModule module) {
            // Arguments are the provide key, no members key, singleton true (matching @Singleton),
            // and a description of the providing method.
            super("android.app.Application", null, true, "com.lanrodex.sellertool.framework"
                    + ".injection.ModelModule.provideApplication()");
            this.module = module;
            // Library bindings are not reported as unused.
            setLibrary(true);
        }

        @Override public Application get() {
            return module.provideApplication();
        }
    }
}
