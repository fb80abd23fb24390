/*
 * Declares no bindings of its own. It groups the activity, fragment and view modules and registers
 * InjectingApplication as an injection target.
 */
package com.lanrodex.sellertool.framework.injection;

import com.lanrodex.sellertool.framework.ui.ActivityModule;
import com.lanrodex.sellertool.framework.ui.FragmentModule;
import com.lanrodex.sellertool.framework.ui.ViewModule;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        includes = {
                ActivityModule.class,
                FragmentModule.class,
                ViewModule.class
        },
        injects = { InjectingApplication.class }
)
public class UIModule {
}
