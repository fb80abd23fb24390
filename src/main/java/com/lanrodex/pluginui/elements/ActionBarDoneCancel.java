/*
 * Custom action bar row built from the action_bar_buttons layout. It holds a Done button in a left
 * panel, a label, an overflow action and a container of menu image buttons. Menu items are added
 * and shown with a reveal animation, hidden with a hide animation, or removed, and are found by
 * view tag. The Done button's state is tracked in mDoneButtonVisible. It can change at once or by
 * sliding the whole left panel by the width of the button plus the divider.
 */
package com.lanrodex.pluginui.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrodex.pluginui.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ActionBarDoneCancel extends LinearLayout {

    private static final long BUTTON_ANIMATION_DURATION = 300L;
    private Button actionBarDoneButton;
    private boolean mOverflowActionVisible = false;
    private TextView actionBarViewOverflow;
    private TextView mLabel;
    /**
     * Holds the last visibility requested through setDoneVisibility and is what
     * getDoneButtonVisibility reports. It changes only when that call actually switches the
     * button.
     */
    boolean mDoneButtonVisible = true;
    private RelativeLayout mLeftPanel;
    private View mDivider;
    private LinearLayout mMenuContainer;
    /**
     * Loaded once in init and shared by every added or shown menu item.
     */
    private Animation mRevealAnimation;

    public ActionBarDoneCancel(Context context) {
        super(context);
        init();
    }

    public ActionBarDoneCancel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setDoneEnabled(boolean enableDone) {
        actionBarDoneButton.setEnabled(enableDone);
        actionBarDoneButton.setClickable(enableDone);
        // A disabled button stays on screen at half opacity rather than being hidden.
        if (!enableDone)
            actionBarDoneButton.setAlpha(0.5f);
        else
            actionBarDoneButton.setAlpha(1.0f);
    }

    public void addMenuItem(ImageButton button) {
        mMenuContainer.addView(button);
        button.startAnimation(mRevealAnimation);
    }

    public void showMenuItem(String tag) {
        // The tag is matched within the container and its children; an unknown tag does nothing.
        final View view = mMenuContainer.findViewWithTag(tag);
        if (view != null) {
            Observable.just(true, AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean data) {
                            view.setVisibility(View.VISIBLE);
                            view.startAnimation(mRevealAnimation);

                        }
                    });
        }
    }

    public void hideMenuItem(String tag) {
        final View view = mMenuContainer.findViewWithTag(tag);
        // The item stays in the layout until the animation ends, then becomes GONE. As in
        // showMenuItem, the view is changed only on the main thread.
        if (view != null)
            Observable.just(true, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean data) {
                            view.startAnimation(getHideAnimation(view));
                        }
                    });
    }

    public void removeMenuItem(String tag) {
        View view = mMenuContainer.findViewWithTag(tag);
        if (view != null) {
            mMenuContainer.removeView(view);
        }
    }

    public void setOverFlowActive(boolean isActive) {
        mOverflowActionVisible = isActive;
        updateOverflowActionVisibility();
    }

    public void setDoneClickListener(OnClickListener listener) {
        actionBarDoneButton.setOnClickListener(listener);
    }

    public void setOverflowClickListener(OnClickListener listener) {
        actionBarViewOverflow.setOnClickListener(listener);
    }

    private void updateOverflowActionVisibility() {
        // When inactive, the overflow action is taken out of the layout (GONE) rather than only
        // hidden.
        actionBarViewOverflow.setVisibility(mOverflowActionVisible ? VISIBLE : GONE);
    }

    public void setDoneLabel(String label) {
        actionBarDoneButton.setText(label);
    }

    public void setLabelText(String label) {
        mLabel.setText(label);
    }

    public void setDoneVisibility(boolean isVisible, boolean animate) {
        // The call is skipped when the button already shows the requested state. For hiding, both
        // GONE and INVISIBLE count as hidden, because the animated path ends in INVISIBLE and the
        // direct path ends in GONE.
        boolean doChange = true;
        if (isVisible) {
            if (actionBarDoneButton.getVisibility() == View.VISIBLE)
                doChange = false;
        } else {
            if ((actionBarDoneButton.getVisibility() == View.GONE)
                    || (actionBarDoneButton.getVisibility() == View.INVISIBLE))
                doChange = false;
        }
        if (doChange) {
            mDoneButtonVisible = isVisible;
            // The animation moves the whole left panel, while the button's own visibility is set
            // by the animation listener.
            if (animate)
                mLeftPanel.startAnimation(getButtonAnimation(isVisible));
            else
                actionBarDoneButton.setVisibility((!isVisible) ? View.GONE : View.VISIBLE);
        }
    }

    public boolean getDoneButtonVisibility() {
        return mDoneButtonVisible;
    }

    private TranslateAnimation getButtonAnimation(boolean isVisible) {
        // Widths are read from the laid-out views, so before layout both are 0 and the slide
        // covers no distance. For example, a 120-pixel button and a 2-pixel divider give 122, so
        // showing slides from -122 to 0 and hiding slides from 0 to -122.
        int buttonWidth = actionBarDoneButton.getWidth() + mDivider.getWidth();
        int fromX = (isVisible) ? -buttonWidth : 0;
        int toX = (isVisible) ? 0 : -buttonWidth;
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, fromX,
                Animation.ABSOLUTE, toX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setDuration(BUTTON_ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Keeps the panel at its end offset after the animation instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(getDoneButtonAnimationListener(isVisible));
        return animation;
    }

    private Animation.AnimationListener getDoneButtonAnimationListener(final boolean isVisible) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When showing, the button is made visible at the start so it can be seen sliding
                // in.
                if (isVisible) actionBarDoneButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When hiding, the button turns INVISIBLE only after it has slid out.
                if (!isVisible) actionBarDoneButton.setVisibility(View.INVISIBLE);
            }
        };
    }

    /**
     * Must run from both constructors before any other method, since every view field is looked up
     * here. The final call hides the overflow action because mOverflowActionVisible starts false.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.action_bar_buttons, this, true);
        actionBarDoneButton = (Button) findViewById(R.id.doneButtonImageLabel);
        actionBarViewOverflow = (TextView) findViewById(R.id.overflowAction);
        mLabel = (TextView) findViewById(R.id.label);
        mLeftPanel = (RelativeLayout) findViewById(R.id.leftPanel);
        mDivider = findViewById(R.id.divider);
        mMenuContainer = (LinearLayout) findViewById(R.id.menuContainer);
        mRevealAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.reveal);
        updateOverflowActionVisibility();
    }

    private Animation getHideAnimation(final View view) {
        // A new hide animation is loaded on each call, because each one carries a listener bound
        // to its own view.
        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return hideAnimation;
    }
}
