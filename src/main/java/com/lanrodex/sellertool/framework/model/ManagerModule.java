package com.lanrodex.sellertool.framework.model;

import dagger.Module;

/**
 * Included by ModelModule. Nothing in the graph asks for a binding from it, so it provides none.
 */
@Module(library = true, complete = false)
public class ManagerModule {
}
