package com.lanrodex.api.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for ProductionLanrodexApiModule.
 */
public final class ProductionLanrodexApiModule$$ModuleAdapter extends ModuleAdapter<ProductionLanrodexApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public ProductionLanrodexApiModule$$ModuleAdapter() {
    // Overrides is false, matching the annotation, since this is the base set that QA and Mock
    // replace.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ProductionLanrodexApiModule newModule() {
    // Each new instance also rewrites GlobalConstants.URL_API_REQUEST_BASE through the
    // constructor.
    return new ProductionLanrodexApiModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Plain java.lang.String key, not the ApiEndpoint qualifier. Both API adapters request exactly
    // this key.
    map.put("java.lang.String", new ProvideApiEndpointProvidesAdapter(module));
    // Requested by both API adapters. Because the singleton flag is set, they receive one shared
    // instance.
    map.put("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.put("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", new ProvidePublicAPIProvidesAdapter(module));
    map.put("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", new ProvidePrivateAPIProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LanrodexApiPrivate>} implementation which satisfies
   * a Dagger binding with
   * {@link ProductionLanrodexApiModule#providePrivateAPI(String, Client)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvidePrivateAPIProvidesAdapter extends Binding<LanrodexApiPrivate> implements Provider<LanrodexApiPrivate> {
    private final ProductionLanrodexApiModule module;
    private Binding<String> url;
    private Binding<Client> client;

    public ProvidePrivateAPIProvidesAdapter(ProductionLanrodexApiModule module) {
      // Because the singleton flag is true, providePrivateAPI and its base-URL write run only on
      // first use in a graph.
      super("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", null, true, "com.lanrodex.api.framework.ProductionLanrodexApiModule.providePrivateAPI()");
      this.module = module;
      // Library status stops Dagger from reporting this binding as unused.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Both keys must equal those put in getBindings, or linking fails for this binding.
      url = (Binding<String>) linker.requestBinding("java.lang.String", ProductionLanrodexApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ProductionLanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both dependencies are listed so validation can confirm the graph supplies them.
      getBindings.add(url);
      getBindings.add(client);
    }

    @Override public LanrodexApiPrivate get() {
      // url and client stay null until attach runs, so this relies on the linker attaching first.
      return module.providePrivateAPI(url.get(), client.get());
    }
  }

  /**
   * A {@code Binding<LanrodexApiPublic>} implementation which satisfies
   * a Dagger binding with
   * {@link ProductionLanrodexApiModule#providePublicAPI(String, Client)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvidePublicAPIProvidesAdapter extends Binding<LanrodexApiPublic> implements Provider<LanrodexApiPublic> {
    private final ProductionLanrodexApiModule module;
    private Binding<String> url;
    private Binding<Client> client;

    public ProvidePublicAPIProvidesAdapter(ProductionLanrodexApiModule module) {
      // Key must match the Named value on providePublicAPI.
      super("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", null, true, "com.lanrodex.api.framework.ProductionLanrodexApiModule.providePublicAPI()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      url = (Binding<String>) linker.requestBinding("java.lang.String", ProductionLanrodexApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ProductionLanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(url);
      getBindings.add(client);
    }

    @Override public LanrodexApiPublic get() {
      return module.providePublicAPI(url.get(), client.get());
    }
  }

  /**
   * A {@code Binding<Client>} implementation which satisfies
   * a Dagger binding with
   * {@link ProductionLanrodexApiModule#provideClient()}.
   * This binding is {@code library} status with no dependencies.
   */
  public static final class ProvideClientProvidesAdapter extends Binding<Client> implements Provider<Client> {
    private final ProductionLanrodexApiModule module;

    public ProvideClientProvidesAdapter(ProductionLanrodexApiModule module) {
      // No dependencies, so attach and getDependencies keep their defaults.
      super("retrofit.client.Client", null, true, "com.lanrodex.api.framework.ProductionLanrodexApiModule.provideClient()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Client get() {
      return module.provideClient();
    }
  }

  /**
   * A {@code Binding<String>} implementation which satisfies
   * a Dagger binding with
   * {@link ProductionLanrodexApiModule#provideApiEndpoint()}.
   * This binding is {@code library} status with no dependencies.
   */
  public static final class ProvideApiEndpointProvidesAdapter extends Binding<String> implements Provider<String> {
    private final ProductionLanrodexApiModule module;

    public ProvideApiEndpointProvidesAdapter(ProductionLanrodexApiModule module) {
      super("java.lang.String", null, true, "com.lanrodex.api.framework.ProductionLanrodexApiModule.provideApiEndpoint()");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideApiEndpoint();
    }
  }
}
