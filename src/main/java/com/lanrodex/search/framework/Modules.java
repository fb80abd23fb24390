/*
 * Returns the module instances for a graph: one new CatalogApiModule per call.
 */
package com.lanrodex.search.framework;

import android.app.Application;

public class Modules {
  static Object[] include(Application app) {
    return new Object[]{
                new CatalogApiModule()

    };
  }
}
