/*
 * Holds two animated progress bars, one for proceeds and one for failure, and wires them to an
 * IncentiveBarsPresenter injected under the SellerIncentives qualifier. Each constructor injects
 * first and then runs init. init inflates the layout and finds both bars. When a presenter exists,
 * init registers this view with it, gives it each bar's own presenter and starts it. The view
 * itself only answers identity queries for its presenter, id and tag.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.SellerIncentives;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

public class IncentivesProgressBarsView extends LinearLayout implements IncentiveBarsViewModel {
    @SellerIncentives
    @Inject
    protected IncentiveBarsPresenter mPresenter;
    private AnimatedProgressBarView mProceedsBar;
    private AnimatedProgressBarView mFailureBar;

    public IncentivesProgressBarsView(Context context) {
        super(context);
        // Injection must come before init, because init wires up the bars only when mPresenter is
        // set.
        inject();
        init();
    }

    public IncentivesProgressBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
        init();
    }

    public IncentivesProgressBarsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
        init();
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

    private void init() {
        LayoutInflater li =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.incentive_progress_bars, this, true);

        mProceedsBar = (AnimatedProgressBarView) findViewById(R.id.proceeds);
        mFailureBar = (AnimatedProgressBarView) findViewById(R.id.failure);

        // Without injection, as in preview or when the app context is not an Injector, the bars
        // are inflated but no presenter drives them. The child presenters are handed over before
        // start, so they are in place when the presenter begins.
        if (null != mPresenter) {
            mPresenter.setViewModel(this);
            mPresenter.setProceedsPresenter(mProceedsBar.getPresenter());
            mPresenter.setFailurePresenter(mFailureBar.getPresenter());
            mPresenter.start();
        }
    }

    private void inject() {
        // The instanceof check leaves mPresenter null instead of throwing when the application
        // does not implement Injector.
        if (!isInEditMode() && getContext().getApplicationContext() instanceof Injector) {
            ((Injector) getContext().getApplicationContext()).inject(this);
        }
    }
}
