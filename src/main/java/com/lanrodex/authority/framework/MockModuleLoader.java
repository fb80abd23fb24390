/*
 * Collects the mock level's modules in order: the mock Lanrodex API level's module, the
 * MockAuthorityApiModule class object, and an AuthorityModule instance.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.framework.LanrodexAPILevel;

public class MockModuleLoader extends ModuleLoader {

    public MockModuleLoader() {
        LanrodexAPILevel apiLevel = LanrodexAPILevel.MOCK;
        addModule(apiLevel.module());
        addModule(MockAuthorityApiModule.class);
        addModule(new AuthorityModule());
    }
}
