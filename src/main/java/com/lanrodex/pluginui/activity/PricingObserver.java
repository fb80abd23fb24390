/*
 * Lets pricing code enable done at level STRATEGY or PRICING, share a PublishSubject of
 * PricingStrategy values, and subscribe an observer to Boolean price focus changes.
 */
package com.lanrodex.pluginui.activity;

import com.lanrodex.pluginlib.model.PricingStrategy;

import rx.Observer;
import rx.Subscription;
import rx.subjects.PublishSubject;

public interface PricingObserver {

    public static final int STRATEGY = 1;
    public static final int PRICING = 2;

    public void enableDone(int pageDoneLevel, boolean enable);
    public PublishSubject<PricingStrategy> getCheapestSubject();
    public Subscription subscribePriceFocusSubject(Observer<Boolean> priceFocusSubject);
}
