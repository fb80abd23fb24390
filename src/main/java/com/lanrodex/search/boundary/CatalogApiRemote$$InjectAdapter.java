/*
 * Dagger binding that builds CatalogApiRemote: attach resolves the CATALOG_API_DISPATCHER
 * dispatcher binding, getDependencies reports it to the graph, and get passes its value to the
 * constructor, so attach must run before get.
 */
package com.lanrodex.search.boundary;

import com.lanrodex.api.scenario.ApiScenarioDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CatalogApiRemote$$InjectAdapter extends Binding<CatalogApiRemote> implements Provider<CatalogApiRemote> {
  private Binding<ApiScenarioDispatcher> dispatcher;

  public CatalogApiRemote$$InjectAdapter() {
    super("com.lanrodex.search.boundary.CatalogApiRemote", "members/com.lanrodex.search.boundary.CatalogApiRemote", false, CatalogApiRemote.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key must match, qualifier and package included, the one the catalog module adapters
    // register, or linking cannot resolve the dispatcher.
    dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", CatalogApiRemote.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(dispatcher);
  }

  @Override
  public CatalogApiRemote get() {
    CatalogApiRemote result = new CatalogApiRemote(dispatcher.get());
    return result;
  }

}
