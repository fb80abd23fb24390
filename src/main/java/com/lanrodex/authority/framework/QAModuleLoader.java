/*
 * Assembles the QA module set: the TEST API level module, QAAuthorityApiModule and
 * AuthorityModule, added in that order.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.framework.LanrodexAPILevel;

public class QAModuleLoader extends ModuleLoader {

    public QAModuleLoader() {
        super();
        addModule(LanrodexAPILevel.TEST.module());
        addModule(new QAAuthorityApiModule());
        addModule(new AuthorityModule());
    }
}
