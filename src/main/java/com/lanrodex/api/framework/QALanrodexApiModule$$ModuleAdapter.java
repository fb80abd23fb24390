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
 * A manifest of {@code @Provides} methods for QALanrodexApiModule.
 */
public final class QALanrodexApiModule$$ModuleAdapter extends ModuleAdapter<QALanrodexApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public QALanrodexApiModule$$ModuleAdapter() {
    // Overrides is true, matching the annotation, so these bindings replace production ones with
    // equal keys.
    super(INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public QALanrodexApiModule newModule() {
    // Each instance rewrites GlobalConstants.URL_API_REQUEST_BASE with the QA endpoint.
    return new QALanrodexApiModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Plain java.lang.String key, not the ApiEndpoint qualifier. It must equal the key the attach
    // methods below request.
    map.put("java.lang.String", new ProvideApiEndpointProvidesAdapter(module));
    // Uses the same key as production's Client binding, which is what lets this one replace it.
    map.put("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.put("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", new ProvideLanrodexApiPublicProvidesAdapter(module));
    map.put("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", new ProvidePrivateAPIProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LanrodexApiPrivate>} implementation which satisfies
   * a Dagger binding with
   * {@link QALanrodexApiModule#providePrivateAPI(String, Client)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvidePrivateAPIProvidesAdapter extends Binding<LanrodexApiPrivate> implements Provider<LanrodexApiPrivate> {
    private final QALanrodexApiModule module;
    private Binding<String> url;
    private Binding<Client> client;

    public ProvidePrivateAPIProvidesAdapter(QALanrodexApiModule module) {
      // Because of the singleton flag, providePrivateAPI's log line and base-URL write happen only
      // on first use.
      super("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", null, true, "com.lanrodex.api.framework.QALanrodexApiModule.providePrivateAPI()");
      this.module = module;
      // Library status keeps this from being flagged when no injection point uses it.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // These keys must match getBindings exactly, or linking reports a missing binding.
      url = (Binding<String>) linker.requestBinding("java.lang.String", QALanrodexApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", QALanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring both lets validation check the graph supplies them.
      getBindings.add(url);
      getBindings.add(client);
    }

    @Override public LanrodexApiPrivate get() {
      // The fields are filled only by attach, so calling this before linking hits null.
      return module.providePrivateAPI(url.get(), client.get());
    }
  }

  /**
   * A {@code Binding<LanrodexApiPublic>} implementation which satisfies
   * a Dagger binding with
   * {@link QALanrodexApiModule#provideLanrodexApiPublic(String, Client)}.
   * This binding is {@code library} status with dependencies. It
   * requires other bindings, so be sure to include all necessary
   * modules to satisfy all dependencies.
   */
  public static final class ProvideLanrodexApiPublicProvidesAdapter extends Binding<LanrodexApiPublic> implements Provider<LanrodexApiPublic> {
    private final QALanrodexApiModule module;
    private Binding<String> url;
    private Binding<Client> client;

    public ProvideLanrodexApiPublicProvidesAdapter(QALanrodexApiModule module) {
      // Key must match the Named value on provideLanrodexApiPublic.
      super("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", null, true, "com.lanrodex.api.framework.QALanrodexApiModule.provideLanrodexApiPublic()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      url = (Binding<String>) linker.requestBinding("java.lang.String", QALanrodexApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", QALanrodexApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(url);
      getBindings.add(client);
    }

    @Override public LanrodexApiPublic get() {
      return module.provideLanrodexApiPublic(url.get(), client.get());
    }
  }

  /**
   * A {@code Binding<Client>} implementation which satisfies
   * a Dagger binding with
   * {@link QALanrodexApiModule#provideClient()}.
   * This binding is {@code library} status with no dependencies.
   */
  public static final class ProvideClientProvidesAdapter extends Binding<Client> implements Provider<Client> {
    private final QALanrodexApiModule module;

    public ProvideClientProvidesAdapter(QALanrodexApiModule module) {
      super("retrofit.client.Client", null, true, "com.lanrodex.api.framework.QALanrodexApiModule.provideClient()");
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
   * {@link QALanrodexApiModule#provideApiEndpoint()}.
   * This binding is {@code library} status with no dependencies.
   */
  public static final class ProvideApiEndpointProvidesAdapter extends Binding<String> implements Provider<String> {
    private final QALanrodexApiModule module;

    public ProvideApiEndpointProvidesAdapter(QALanrodexApiModule module) {
      // No dependencies, so attach and getDependencies keep their defaults.
      super("java.lang.String", null, true, "com.lanrodex.api.framework.QALanrodexApiModule.provideApiEndpoint()");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideApiEndpoint();
    }
  }
}
