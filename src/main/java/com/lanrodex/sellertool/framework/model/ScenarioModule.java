package com.lanrodex.sellertool.framework.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.scenario.VAMScenarioDispatcher;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginnative.scenario.NativeScenarioDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides the dispatchers that the GCM registration and push notification controllers are built
 * on. complete = false because the Application, the preferences, the VAM api and the token
 * provider come from other modules in the graph.
 */
@Module(library = true, complete = false)
public class ScenarioModule {

    @Provides
    @Named("NATIVE_DISPATCHER")
    @Singleton
    ObservableScenarioDispatcher provideNativeDispatcher(Application app, SharedPreferences prefs) {
        return new NativeScenarioDispatcher(app, prefs);
    }

    @Provides
    @Named("VAM_DISPATCHER")
    @Singleton
    ObservableScenarioDispatcher provideVAMDispatcher(@Named("VAM_API") VAMApi api, Application app,
                                                      SharedPreferences prefs, TokenProvider tokenProvider) {
        return new VAMScenarioDispatcher(api, app, prefs, tokenProvider);
    }
}
