/*
 * Lets callers register key codes, receive matching key events through a subject, and report
 * whether each event was handled.
 */
package com.lanrodex.pluginui.decorators;

import android.view.KeyEvent;

import rx.subjects.PublishSubject;

public interface KeyOverrideObservable {
    void addKeyObserver(int keyCode);

    PublishSubject<KeyEvent> getKeySubject();

    void keyOverrideHandled(KeyEvent event, boolean isHandled);
}
