/*
 * Ties each environment level to a module loader, created once with its enum constant, whose
 * module list modules() hands out.
 */
package com.lanrodex.authority.framework;

import java.util.List;

public enum AuthorityApiLevel {
    MOCK(new MockModuleLoader()),
    DEBUG(new QAModuleLoader()),
    PRODUCTION(new ProductionModuleLoader());

    final ModuleLoader mModuleLoader;

    AuthorityApiLevel(ModuleLoader moduleLoader) {
        mModuleLoader = moduleLoader;
    }

    /**
     * Returns the loader's own list, not a copy, so every caller of the same level shares it.
     */
    public List<Object> modules() {
        return mModuleLoader.getModules();
    }
}
