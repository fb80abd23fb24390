package com.lanrodex.sellertool.framework.injection;

import dagger.Module;

/**
 * Part of the application graph (see Modules). Nothing in the graph asks for a binding from it,
 * so it provides none.
 */
@Module(library = true, complete = false)
public class ConfigModule {
}
