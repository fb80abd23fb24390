package com.lanrodex.api.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for MockLanrodexApiModule.
 */
public final class MockLanrodexApiModule$$ModuleAdapter extends ModuleAdapter<MockLanrodexApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public MockLanrodexApiModule$$ModuleAdapter() {
    // These flags must match the annotation on MockLanrodexApiModule. Overrides lets these bindings
    // replace same-keyed ones in the graph this is added to.
    super(INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public MockLanrodexApiModule newModule() {
    return new MockLanrodexApiModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    // The endpoint is keyed by plain java.lang.String rather than by the ApiEndpoint qualifier.
    // Every unqualified String request in the graph resolves here, and both attach methods below
    // request this same key.
    map.put("java.lang.String", new ProvideApiEndpointProvidesAdapter(module));
    // These keys must equal the Named values on the provider methods, or injection points asking
    // for them find no binding.
    map.put("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", new ProvideLanrodexApiPublicProvidesAdapter(module));
    map.put("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", new ProvidePrivateAPIProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LanrodexApiPrivate>} implementation which satisfies
   * a Dagger binding with
   * {@link MockLanrodexApiModule#providePrivateAPI(String)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvidePrivateAPIProvidesAdapter extends Binding<LanrodexApiPrivate> implements Provider<LanrodexApiPrivate> {
    private final MockLanrodexApiModule module;
    private Binding<String> endpoint;

    public ProvidePrivateAPIProvidesAdapter(MockLanrodexApiModule module) {
      // Arguments are the provide key, no members-injection key, the singleton flag and the method
      // named in errors. Singleton means providePrivateAPI runs once per graph.
      super("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", null, true, "com.lanrodex.api.framework.MockLanrodexApiModule.providePrivateAPI()");
      this.module = module;
      // Library status stops Dagger from reporting this binding as unused.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Must request the same String key that getBindings registers, or linking fails.
      endpoint = (Binding<String>) linker.requestBinding("java.lang.String", MockLanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the endpoint lets graph validation check it is bound.
      getBindings.add(endpoint);
    }

    @Override public LanrodexApiPrivate get() {
      // endpoint is only set by attach, so this must not run before linking.
      return module.providePrivateAPI(endpoint.get());
    }
  }

  /**
   * A {@code Binding<LanrodexApiPublic>} implementation which satisfies
   * a Dagger binding with
   * {@link MockLanrodexApiModule#provideLanrodexApiPublic(String)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvideLanrodexApiPublicProvidesAdapter extends Binding<LanrodexApiPublic> implements Provider<LanrodexApiPublic> {
    private final MockLanrodexApiModule module;
    /**
     * Same shape as ProvidePrivateAPIProvidesAdapter, backed by provideLanrodexApiPublic.
     */
    private Binding<String> endpoint;

    public ProvideLanrodexApiPublicProvidesAdapter(MockLanrodexApiModule module) {
      super("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", null, true, "com.lanrodex.api.framework.MockLanrodexApiModule.provideLanrodexApiPublic()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      endpoint = (Binding<String>) linker.requestBinding("java.lang.String", MockLanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
    }

    @Override public LanrodexApiPublic get() {
      return module.provideLanrodexApiPublic(endpoint.get());
    }
  }

  /**
   * A {@code Binding<String>} implementation which satisfies
   * a Dagger binding with
   * {@link MockLanrodexApiModule#provideApiEndpoint()}.
   * This binding is {@code library} status with no dependencies.
   */
  public static final class ProvideApiEndpointProvidesAdapter extends Binding<String> implements Provider<String> {
    private final MockLanrodexApiModule module;

    public ProvideApiEndpointProvidesAdapter(MockLanrodexApiModule module) {
      super("java.lang.String", null, true, "com.lanrodex.api.framework.MockLanrodexApiModule.provideApiEndpoint()");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideApiEndpoint();
    }
  }
}
