/*
 * Holds the Application given at construction and provides it as a singleton. It also pulls six
 * model-layer modules into any graph that includes it. Because complete is false, bindings here
 * may depend on ones supplied by other modules.
 */
package com.lanrodex.sellertool.framework.injection;

import android.app.Application;

import com.lanrodex.sellertool.framework.model.ControllerModule;
import com.lanrodex.sellertool.framework.model.FormManagerModule;
import com.lanrodex.sellertool.framework.model.ManagerModule;
import com.lanrodex.sellertool.framework.model.PresenterModule;
import com.lanrodex.sellertool.framework.model.ScenarioModule;
import com.lanrodex.sellertool.framework.model.ServiceModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        includes = {
            ControllerModule.class,
            ManagerModule.class,
            ScenarioModule.class,
            ServiceModule.class,
            FormManagerModule.class,
            PresenterModule.class
        }
)
public class ModelModule {
    private final Application mApplication;

    public ModelModule(Application app) {
        mApplication = app;
    }

    // @Singleton makes the graph reuse the first instance returned.
    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
