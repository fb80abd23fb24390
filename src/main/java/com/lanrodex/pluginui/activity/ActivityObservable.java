/*
 * Lets observers take over the back key for an activity. Once addKeyObserver has registered any
 * key code, onBackPressed no longer goes back but emits a synthetic back key-down on the shared
 * PublishSubject. The observer answers through keyOverrideHandled, and default back handling runs
 * only if it reports the event as unhandled. The subject is completed in onDestroy, and start and
 * stop are reported to the monitoring agent's ApplicationStateMonitor.
 */
package com.lanrodex.pluginui.activity;

import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

@Instrumented
public class ActivityObservable extends ActionBarActivity implements KeyOverrideObservable, TraceFieldInterface {

    PublishSubject<KeyEvent> mKeySubject;
    /**
     * Created lazily on the first registration; duplicates are skipped, so each key code appears
     * at most once.
     */
    private List<Integer> mKeyOverrideObservers;

    public ActivityObservable() {
        mKeySubject = PublishSubject.create();
    }

    @Override
    public void addKeyObserver(int keyCode) {
        if (mKeyOverrideObservers == null) {
            mKeyOverrideObservers = new ArrayList<>();
        }

        if (!mKeyOverrideObservers.contains(keyCode)) {
            mKeyOverrideObservers.add(keyCode);
        }
    }

    @Override
    public void keyOverrideHandled(KeyEvent event, boolean handled) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed(handled);
        }
    }

    @Override
    public PublishSubject<KeyEvent> getKeySubject() {
        return mKeySubject;
    }

    @Override
    public void onBackPressed() {
        // Any registered code turns on the override, not only KEYCODE_BACK.
        if (mKeyOverrideObservers != null && mKeyOverrideObservers.size() > 0) {
            mKeySubject.onNext(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else {
            super.onBackPressed();
        }
    }

    public void onBackPressed(boolean handled) {
        if (!handled) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mKeySubject.onCompleted();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
