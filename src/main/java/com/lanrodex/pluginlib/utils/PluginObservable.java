package com.lanrodex.pluginlib.utils;

import com.lanrodex.pluginlib.request.AuthRequest;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Plugin observable. This is a wrapper class for the
 * {@link rx.Observable} class.
 * <p>
 * By default it subscribes and observes on the io scheduler, and it keeps
 * the observer and the request it was subscribed with.
 * 
 * @param <Response> The type of response emitted by the observable
 * 
 */
public class PluginObservable<Response> {
	private Observable<Response> mObservable;
	private Observer<? super Response> mPluginObserver;
	private Observable.OnSubscribeFunc<Response> mOnSubscribeFunc;
	private Scheduler mObserveScheduler = Schedulers.io();
	AuthRequest mRequest;
	
	
	/**
	 * Both schedulers start as io. observeOn() below adds a further hop, and observers receive
	 * items on the last scheduler given.
	 */
	public PluginObservable(Observable.OnSubscribeFunc<Response> onSubscribeFunc) {
		this.mOnSubscribeFunc = onSubscribeFunc;
		this.mObservable = Observable.create(onSubscribeFunc)
		        .subscribeOn(Schedulers.io())
		        .observeOn(Schedulers.io());
	}
	
	
	public PluginObservable subscribeOn(Scheduler scheduler){
		mObservable = Observable.create(mOnSubscribeFunc)
		        .subscribeOn(scheduler)
		        .observeOn(mObserveScheduler);
		return this;
	}
	
	public PluginObservable observeOn(Scheduler scheduler){
		mObserveScheduler = scheduler;
		mObservable = mObservable.observeOn(scheduler);
		return this;
	}
	
	
	/**
	 * Each call replaces the stored observer, so getObserver returns only the most recent one.
	 */
	public Subscription subscribe(Observer<? super Response> observer) {
		mPluginObserver = observer;
		return this.mObservable.subscribe(observer);
	}
	
	/**
	 * The request is stored before subscribing, so it is already set when the source starts
	 * emitting.
	 */
	public Subscription  subscribe(Observer<? super Response> observer, AuthRequest request){
		setRequest(request);
		mPluginObserver = observer;
		return this.subscribe(observer);
	}
	
	
	public AuthRequest getRequest() {
		return mRequest;
	}

	public void setRequest(AuthRequest mRequest) {
		this.mRequest = mRequest;
	}

	public Observable<Response> getObservable() {
		return mObservable;
	}


	public Observer<? super Response> getObserver() {
		return mPluginObserver;
	}

}
