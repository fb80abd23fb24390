/*
 * Custom LinearLayout that inflates the animated progress bar layout and acts as the view model
 * for an injected AnimatedProgressBarPresenter. Each constructor injects before running init, so
 * the presenter exists when init hands it this view, and the presenter is finished when the view
 * detaches. The presenter drives the view through the interface methods. Each of these passes its
 * value to Observable.just with AndroidSchedulers.mainThread() and touches the child views only
 * inside the subscriber. Dividers wait for the bar to have a measured width, and the fill is a
 * horizontal scale from the left edge.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.ProgressBarDivider;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.AnimatedProgressBar;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarViewModel;
import com.lanrodex.pluginui.R;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AnimatedProgressBarView extends LinearLayout implements AnimatedProgressBarViewModel {
    private static final String TAG = "LANRODEX_PROGRESS_BAR_VIEW";

    @AnimatedProgressBar
    @Inject
    protected AnimatedProgressBarPresenter mPresenter;
    private View mStatusBarView;
    private TextView mTitleView;
    private RelativeLayout mDividerContainer;
    private TextView mCurrentValueView;
    private ScaleAnimation mBarAnimation;
    /**
     * Prevents a second divider add while a layout listener is still registered; each
     * setupDividers call resets it.
     */
    private boolean mDividersAdded;

    public AnimatedProgressBarView(Context context) {
        super(context);
        inject();
        init();
    }

    public AnimatedProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
        init();
    }

    public AnimatedProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
        init();
    }

    @Override
    public void animateProgressBar() {
        // Requires initialiseAnimation to have run first, so that mBarAnimation is set.
        Observable.just(true, AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mStatusBarView.startAnimation(mBarAnimation);
            }
        });
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewId() {
        return getId();
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void initialiseAnimation(float fillRate, long animationDuration) {
        //scale horizontally from the left edge up to the fill rate
        mBarAnimation = new ScaleAnimation(0, fillRate, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // Example: fillRate 0.6 with a duration of 500 grows the bar from zero width to 60% of its
        // width over 500 ms at constant speed.
        mBarAnimation.setDuration(animationDuration);
        // Keeps the final scale after the animation ends, so the bar stays at its fill level
        // instead of snapping back.
        mBarAnimation.setFillAfter(true);
        mBarAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void setProgressBackground(int backgroundId) {
        Observable.just(backgroundId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer backgroundId) {
                mStatusBarView.setBackgroundResource(backgroundId);
            }
        });

    }

    @Override
    public void setProgressBarTitle(String title) {
        Observable.just(title, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String text) {
                // When Utils.isNullOrEmpty holds for the title, the current text is kept rather
                // than cleared.
                if (!Utils.isNullOrEmpty(text))
                    mTitleView.setText(text);
            }
        });
    }

    @Override
    public void setProgressBarTitleVisible(boolean setVisible) {
        Observable.just(setVisible, AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean setVisible) {
                mTitleView.setVisibility(setVisible ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void setProgressBarVisible(boolean setVisible) {
        Observable.just(setVisible, AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Hides the whole view, including the title and the value text, not just the bar.
                AnimatedProgressBarView.this.setVisibility(setVisible ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void setupDividers(final List<ProgressBarDivider> dividers) {
        Observable.just(dividers, AndroidSchedulers.mainThread()).subscribe(new Action1<List<ProgressBarDivider>>() {

            @Override
            public void call(final List<ProgressBarDivider> dividers) {
                // Dividers are placed using the bar's measured width, so they wait for a layout
                // pass with a non-zero width. mDividersAdded stops a second add, and the listener
                // removes itself once the bar has a width.
                mDividersAdded = false;
                mStatusBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mStatusBarView.getWidth() != 0) {
                            if (!mDividersAdded && dividers != null) {
                                addDividers(dividers);
                            }
                            // The resource boolean chooses which of the two listener-removal
                            // methods is called.
                            if (getResources().getBoolean(R.bool.postJellyBean)) {
                                mStatusBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                mStatusBarView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });

            }
        });

    }

    @Override
    public void updateCurrentValueText(String text) {
        Observable.just(text, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String text) {
                mCurrentValueView.setText(text);
            }
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the start call in onFinishInflate.
        if (mPresenter != null) {
            mPresenter.finish();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The framework calls onFinishInflate only when the view is inflated from XML, so a view
        // built in code never starts its presenter here.
        if (mPresenter != null) {
            mPresenter.start();

        }
    }

    private void addDividers(List<ProgressBarDivider> dividers) {

        // Clearing first means a repeated call replaces the dividers instead of stacking them.
        // Without a container nothing is added, but the flag is still set, so no retry happens.
        if (mDividerContainer != null) {
            mDividerContainer.removeAllViews();

            for (ProgressBarDivider divider : dividers) {
                // Each divider view gets the bar's current pixel width at construction, which is
                // why setupDividers waits for a non-zero width before calling this.
                LanrodexProgressBarDividerView dividerView =
                        new LanrodexProgressBarDividerView(getContext(), mStatusBarView.getWidth());
                mDividerContainer.addView(dividerView);
                dividerView.setData(divider);
            }
        }

        mDividersAdded = true;
    }

    private void init() {
        // Inflates with attachToRoot true, so the layout's children become children of this view
        // and the findViewById lookups below can reach them.
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.animated_progress_bar, this, true);
        mTitleView = (TextView) findViewById(R.id.title);
        mStatusBarView = findViewById(R.id.status_bar);
        mCurrentValueView = (TextView) findViewById(R.id.current_value);
        mDividerContainer = (RelativeLayout) findViewById(R.id.divider_container);

        // Relies on inject having run earlier in the constructor; otherwise mPresenter is still
        // null here.
        if (mPresenter != null)
            mPresenter.setViewModel(this);
    }

    private void inject() {
        // Skipped in the layout editor and when the application context is not an Injector, which
        // leaves mPresenter null.
        if (!isInEditMode() && getContext().getApplicationContext() instanceof Injector) {
            ((Injector) getContext().getApplicationContext()).inject(this);
        }
    }
}
