/*
 * Drives an animated progress bar. setProgressBarData stores the data, passes the title, dividers
 * and fill rate to the view model, and starts a Timer that ticks every 16 ms. Each tick publishes
 * the elapsed fraction of the 1500 ms animation to a PublishSubject, and its observer turns that
 * fraction into value text and a tier background. Once the time is up the subject completes and
 * the final value is shown. Timer, subject and subscription are then reset so later data can
 * animate again, while finish cancels whatever is still running.
 */
package com.lanrodex.pluginlib.view.animatedprogressbar;

import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnimatedProgressBarViewPresenter implements AnimatedProgressBarPresenter {

	private static final String FORMAT_INTEGER = "%,d";
	public static final String PROGRESS_TIER_3_BACKGROUND1 = "progress_tier_3_background";
	public static final String PROGRESS_TIER_3_BACKGROUND = "progress_tier_3_background";
	public static final String PROGRESS_TIER_2_BACKGROUND = "progress_tier_2_background";
	public static final String PROGRESS_TIER_1_BACKGROUND = "progress_tier_1_background";
	public static final String PROGRESS_TIER_0_BACKGROUND = "progress_tier_0_background";
	private static final String TAG = "ANIMATED PROGRESS BAR PRESENTER";

	/**
	 * Timer period in ms, about 62 ticks a second; it is also subtracted from the duration in the
	 * completion check, so the run ends within one tick of the full length.
	 */
	private static final long REFRESH_RATE = 16;
	/**
	 * Passed both to the view model's animation and to the tick fractions, so both run over the
	 * same 1500 ms.
	 */
	private static final long ANIMATION_DURATION = 1500;

	private AnimatedProgressBarViewModel mViewModel;
	private ProgressBarData mData;

	private PublishSubject<Float> mAnimationSubject;
	private Timer mAnimationTimer;
	/**
	 * Ticks stop just short of 1.0, so completion writes the value and background for full
	 * progress.
	 */
	private Observer<Float> mAnimationObserver = new Observer<Float> () {

		@Override
		public void onCompleted() {
			mViewModel.updateCurrentValueText(getValueAt(1.0f));
			mViewModel.setProgressBackground(getBarBackground(getFillRate()));
		}

		@Override
		public void onError(Throwable e) {
			JLog.e(TAG, "animationObserver - onError: " + e.getMessage());
			JLog.e(e);
		}

		@Override
		public void onNext(Float f) {
			mViewModel.updateCurrentValueText(getValueAt(f));
			// f scales the final fill rate, so the tier follows the bar's current fill: f 0.5 with
			// fill rate 0.8 compares 0.4 against the divider rates.
			mViewModel.setProgressBackground(getBarBackground(f * getFillRate()));
		}
	};
	private DrawableResource mDrawableResource;
	private Subscription mAnimationSubscription;

	public AnimatedProgressBarViewPresenter(DrawableResource drawableResource) {

		mDrawableResource = drawableResource;
		mAnimationSubject = PublishSubject.create();
	}

	@Override
	public void finish() {

		if (mAnimationTimer != null) {
			mAnimationTimer.cancel();
			mAnimationTimer = null;
		}
		if (mAnimationSubscription != null && !mAnimationSubscription.isUnsubscribed()) {
			mAnimationSubscription.unsubscribe();
			// Nulled so that a later start() subscribes again.
			mAnimationSubscription = null;
		}
	}

	/**
	 * Returns 0 when max equals min. With min 0 and max 200, target 50 gives 0.25, and target 300
	 * is capped at max, giving 1.0. With the bar inverted (min 100, max 0), target 40 gives 1 -
	 * 40/100 = 0.6.
	 */
	public float getFillRate() {
		float fillRate = 0;
		if (Math.abs(mData.mMaxValue - mData.mMinValue) != 0) {
			if (isInverted()) {
				fillRate = 1 - (mData.mTargetValue / (Math.abs(mData.mMaxValue - mData.mMinValue)));
			} else {
				if (mData.mTargetValue > mData.mMaxValue) {
					fillRate = mData.mMaxValue / (Math.abs(mData.mMaxValue - mData.mMinValue));
				} else {
					fillRate = mData.mTargetValue / (Math.abs(mData.mMaxValue - mData.mMinValue));
				}
			}
		}

		return fillRate;
	}

	/**
	 * Inverted when max lies below min, so the shown value moves from min toward the target.
	 */
	public boolean isInverted() {
		return mData.mMaxValue < mData.mMinValue;
	}

	@Override
	public void setProgressBarData(final ProgressBarData data) {

		Observable.just(data, Schedulers.io())
		.subscribe(new Action1<ProgressBarData>() {

			@Override
			public void call(ProgressBarData progressBarData) {

				// setViewModel must already have been called, since every following step uses
				// mViewModel.
				mData = progressBarData;
				mViewModel.setProgressBarTitle(mData.mTitle);
				mViewModel.setProgressBarTitleVisible(true);
				mViewModel.setupDividers(mData.mDividers);
				mViewModel.initialiseAnimation(getFillRate(), ANIMATION_DURATION);
				mViewModel.animateProgressBar();
				// Creates the timer and subscription when absent; scheduling on a null timer would
				// throw.
				start();
				mAnimationTimer.scheduleAtFixedRate(new AnimationTimerTask(), 0, REFRESH_RATE);

			}
		});
	}

	@Override
	public void setViewModel(ViewModel model) {
		mViewModel = (AnimatedProgressBarViewModel) model;
	}

	@Override
	public void start() {

		// A null or ended subscription is replaced; a live one is kept.
		if (mAnimationSubscription == null || mAnimationSubscription.isUnsubscribed()) {
			mAnimationSubscription =
					mAnimationSubject.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.subscribe(mAnimationObserver);
		}
		if (mAnimationTimer == null) {
			mAnimationTimer = new Timer();
		}
	}

	private String formatString(String format, float value) {
		String converted = "";

		// %d rejects a float, so the value is truncated to int first, e.g. 249.9 prints as 249
		// with grouping separators.
		if (format.equals(FORMAT_INTEGER)) {
			converted = String.format(format, (int)value);
		} else {
			converted = String.format(format, value);
		}

		return converted;
	}

	/**
	 * The last divider whose rate state reaches wins: rates 0.3 and 0.6 with state 0.7 give tier
	 * 2, and below 0.3 stays tier 0.
	 */
	private int getBarBackground(float state) {
		String backgroundDrawable = PROGRESS_TIER_0_BACKGROUND;
		if (mData.mDividers != null) {
			for (int tier = 0; tier < mData.mDividers.size(); tier++) {
				if (state >= mData.mDividers.get(tier).getRate()) {
					switch (tier + 1) {

					case 1:
						backgroundDrawable = PROGRESS_TIER_1_BACKGROUND;
						break;
					case 2:
						backgroundDrawable = PROGRESS_TIER_2_BACKGROUND;
						break;
					case 3:
						backgroundDrawable = PROGRESS_TIER_3_BACKGROUND;
						break;
					default:
						backgroundDrawable = PROGRESS_TIER_3_BACKGROUND1;
						break;
					}
				}
			}
		}
		// DrawableResource turns the chosen name into a resource id.
		return mDrawableResource.drawableIdFromName(backgroundDrawable);
	}

	private String getValueAt(float progress) {
		String value = "";

		// Progress outside 0 to 1 yields empty text.
		if (progress >= 0 && progress <= 1) {
			if (isInverted()) {
				// Moves from min toward the target: min 100, target 40, progress 0.5 gives 100 -
				// 60 * 0.5 = 70.
				value = mData.mValuePrefix + this.formatString(mData.mValueFormat, mData.mMinValue - ((mData.mMinValue - mData.mTargetValue) * progress)) + mData.mValueSuffix;
			} else {
				// Counts up from zero: target 500 at progress 0.5 shows 250.
				value = mData.mValuePrefix + this.formatString(mData.mValueFormat, mData.mTargetValue * progress) + mData.mValueSuffix;
			}
		}
		return value;
	}

	class AnimationTimerTask extends TimerTask {

		long mStartTime;

		public AnimationTimerTask() {
			super();
			// Taken when the task is built, just before it is scheduled with zero delay.
			mStartTime = System.currentTimeMillis();
		}

		@Override
		public void run() {
			// With 1500 and 16 ms, any tick after 1484 ms elapsed ends the run.
			if (System.currentTimeMillis() - mStartTime > ANIMATION_DURATION - REFRESH_RATE) {
				mAnimationSubject.onCompleted();
				mAnimationTimer.cancel();
				mAnimationTimer = null;
				// A completed subject emits nothing further and a cancelled Timer cannot take new
				// tasks, so both are replaced or cleared for the next start().
				mAnimationSubject = PublishSubject.create();
				mAnimationSubscription = null;
			} else {
				// Elapsed fraction of the duration, e.g. 750 ms gives 0.5.
				mAnimationSubject.onNext((System.currentTimeMillis() - mStartTime) / (ANIMATION_DURATION * 1.0f));
			}
		}

	};
}
