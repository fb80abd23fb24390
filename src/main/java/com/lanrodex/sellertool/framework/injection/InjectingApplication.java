package com.lanrodex.sellertool.framework.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanrodex.plugindb.controller.RequestVersionNumberController;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.sellertool.presentation.utils.Constants;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The application. It owns the object graph, held by the ModuleProvider, and injects activities,
 * fragments, views and services on request.
 */
public class InjectingApplication extends Application implements Injector {
    private static final String TAG = "INJECTING APPLICATION";

    @Inject
    SharedPreferences mPrefs;

    @Override
    public void onCreate() {
        super.onCreate();

        // The graph must exist before the first inject.
        buildObjectGraph();
        inject(this);

        // Answers the version look-ups of timestamp-paged requests (NetworkListing/All).
        RequestVersionNumberController.instance().setContext(this);

        setDeviceId();

        // Every error posted to ProcessErrorHandler is shown, whatever screen is in front.
        ProcessErrorHandler.instance().getProcessingSubject().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ScenarioException>() {
                    @Override
                    public void call(ScenarioException exception) {
                        if (!TextUtils.isEmpty(exception.getReason())) {
                            Toast.makeText(InjectingApplication.this, exception.getReason(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Builds a new graph from the application's modules. Called at start and again on log out, so
     * objects injected afterwards no longer share state with the old session.
     */
    public void buildObjectGraph() {
        JLog.w(TAG, "buildObjectGraph");
        ModuleProvider.instance().setModules(Modules.include(this));
    }

    @Override
    public void inject(Object object) {
        ModuleProvider.instance().getObjectGraph().inject(object);
    }

    /**
     * The push server identifies the device by this id, so it is generated once and kept in the
     * preferences; log out does not clear it.
     */
    private void setDeviceId() {
        String deviceId = mPrefs.getString(Constants.PREFS_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = LibConfig.instance().generateUniqueDeviceId();
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putString(Constants.PREFS_DEVICE_ID, deviceId);
            editor.apply();
        }
        LibConfig.instance().setDeviceId(deviceId);
    }
}
