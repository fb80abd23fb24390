/*
 * Builds the production module list: the production API level's module, the authority API module
 * by class, and a fresh AuthorityModule instance.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.framework.LanrodexAPILevel;

public class ProductionModuleLoader extends ModuleLoader {
    public ProductionModuleLoader() {
        super();
        LanrodexAPILevel level = LanrodexAPILevel.PRODUCTION;
        addModule(level.module());
        addModule(ProductionAuthorityApiModule.class);
        addModule(new AuthorityModule());
    }
}
