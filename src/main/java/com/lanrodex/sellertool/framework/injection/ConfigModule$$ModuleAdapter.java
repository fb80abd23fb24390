package com.lanrodex.sellertool.framework.injection;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link ConfigModule}, written by hand like the others.
 */
public final class ConfigModule$$ModuleAdapter extends ModuleAdapter<ConfigModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConfigModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, not complete, library.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ConfigModule newModule() {
    return new ConfigModule();
  }
}
