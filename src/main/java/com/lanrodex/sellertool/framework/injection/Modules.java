/*
 * Builds the module instances for the application's object graph. ModelModule receives the
 * application; the rest take no arguments.
 */
package com.lanrodex.sellertool.framework.injection;

import com.lanrodex.account.core.framework.VAMApiModule;
import com.lanrodex.authority.framework.ProductionAuthorityApiModule;
import com.lanrodex.pluginnative.framework.NativeModule;
import com.lanrodex.search.framework.ProductionCatalogApiModule;

/**
 * Collects the modules that make up the application's object graph.
 */
public class Modules {
    static Object[] include(final InjectingApplication app) {
        return new Object[]{
            new ModelModule(app),
            new UIModule(),
            new ConfigModule(),
            new VAMApiModule(),
            new ProductionCatalogApiModule(),
            new ProductionAuthorityApiModule(),
            new NativeModule()
        };
    }

    /**
     * A private constructor keeps the class from being instantiated; only the static include
     * method is used.
     */
    private Modules() {
        // Not used
    }
}
