/*
 * Binds a TextView to an RxJava stream of model objects. Each subscribe method reads one property
 * from each emitted object with a reflective getter through ViewUtils.extractValue, formats it as
 * plain text, a date, or text with a prefix, a suffix or both, and then sets the text and
 * visibility. No scheduler is applied, so updates run on whatever thread the source emits on.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanrodex.pluginui.utils.ViewUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * TextView to extend to add Observable/Observer functionality
 * Default to public as will be used for creating XMLs
 */
public class ObserverTextView extends TextView {
    /**
     * Holds only the latest subscription; each subscribe call replaces it.
     */
    private Subscription mSubscription;

    public ObserverTextView(final Context context) {
        super(context);
    }

    public ObserverTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverTextView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Acts as an empty-state label: visible while the stream emits null, removed with GONE once a
     * non-null object arrives.
     */
    public void subscribeEmptyTo(final Observable<Object> item) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                setVisibility(o != null ? GONE : VISIBLE);
            }
        });
    }

    /**
     * The getter must return a Date or null, otherwise the cast throws. A null object hides the
     * view with INVISIBLE, keeping its space; a non-null object with a null date shows empty text.
     */
    public void subscribeDateTo(final Observable<Object> item, final Method getter,
                                final SimpleDateFormat format) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Date date = (Date) ViewUtils.extractValue(getter, o);
                setText(date != null ? format.format(date) : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }

    public void subscribeTo(final Observable<Object> item, final Method getter) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object value = ViewUtils.extractValue(getter, o);
                // A null value becomes an empty string; any other goes through String.valueOf, so
                // 12 shows as "12".
                String text = value != null ? String.valueOf(value) : null;
                setText(text != null ? text : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }

    /**
     * Overload for a BehaviorSubject of any element type; a BehaviorSubject replays its latest
     * value, so the text is filled as soon as this subscribes.
     */
    public void subscribeTo(final BehaviorSubject<? extends Object> item, final Method getter) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object value = ViewUtils.extractValue(getter, o);
                String text = value != null ? String.valueOf(value) : null;
                setText(text != null ? text : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }

    public void subscribeTo(final Observable<Object> item, final String prefix, final Method getter) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object value = ViewUtils.extractValue(getter, o);
                String text = value != null ? String.valueOf(value) : null;
                // The prefix is added only when a value exists: prefix "$" with value 5 gives
                // "$5", and no value gives empty text rather than the bare prefix.
                setText(text != null ? prefix + text : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }

    public void subscribeTo(final Observable<Object> item, final Method getter, final String appendString) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object value = ViewUtils.extractValue(getter, o);
                String text = value != null ? String.valueOf(value) : null;
                setText(text != null ? text + appendString : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }

    public void subscribeTo(final Observable<Object> item, final String prefix, final Method getter,
                            final String appendString) {
        mSubscription = item.subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object value = ViewUtils.extractValue(getter, o);
                String text = value != null ? String.valueOf(value) : null;
                // Example: prefix "(", value 3 and suffix ")" give "(3)".
                setText(text != null ? prefix + text + appendString : "");
                setVisibility(o == null ? INVISIBLE : VISIBLE);
            }
        });
    }
}
