/*
 * Holds a header row and one RewardItemView per reward level, and a RewardItemsPresenter drives
 * it. Each constructor injects the presenter, inflates the layout, finds the tiers container and
 * registers this view as the presenter's view model. The presenter starts in onFinishInflate,
 * which runs when the view is inflated from XML, and finishes on detach. For each RewardStructure
 * the presenter adds, the view creates or reuses the row tagged with that item's level and passes
 * the row's own presenter back, so the parent presenter can drive each child row.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.RewardItems;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemViewModel;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RewardItemsView extends LinearLayout implements RewardItemsViewModel {

    private static final String TAG = "REWARD STRUCTURE VIEW";

    @Inject
    @RewardItems
    protected RewardItemsPresenter mPresenter;

    /**
     * Each child row here is tagged with its reward level, and addRewardStructureItem uses that
     * tag to find a row that already exists.
     */
    private LinearLayout mTiersContainer;

    public RewardItemsView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
        init();
    }

    public RewardItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
        init();
    }

    public RewardItemsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
        init();
    }

    @Override
    public void addRewardStructureItem(final RewardStructure item) {
        // findViewWithTag compares tags with equals, so two items with equal mRewardLevel values
        // map to the same row.
        if (mTiersContainer.findViewWithTag(item.mRewardLevel) == null) { // if we don't have this view, add it
            Observable.just(item, AndroidSchedulers.mainThread()).subscribe(new Action1<RewardStructure>() {

                @Override
                public void call(RewardStructure item) {
                    // Building a RewardItemView injects, wires and starts its own presenter inside
                    // the constructor, before the row is added here.
                    View v = new RewardItemView(getContext());
                    v.setTag(item.mRewardLevel);
                    mTiersContainer.addView(v);
                    // The new row's presenter is passed to the parent presenter together with the
                    // level, so the parent presenter can push column values into that row.
                    mPresenter.rewardItemAdded(item.mRewardLevel,
                            ((RewardItemViewModel)v).getPresenter());
                }
            });
        } else {
            // we have this view already, pass its presenter on
            if(((RewardItemViewModel)mTiersContainer.findViewWithTag(item.mRewardLevel)).getPresenter() !=
                    null) {
                // An existing row is reported again only if it has a presenter. Repeating an item
                // for the same level therefore adds no second row and never passes a null
                // presenter.
                mPresenter.rewardItemAdded(item.mRewardLevel,
                        ((RewardItemViewModel) mTiersContainer
                                .findViewWithTag(item.mRewardLevel)).getPresenter());
            }
        }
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

    /**
     * Returns the presenter of the header row in the inflated layout. The view with id
     * rewardItemHeader must implement RewardItemViewModel, or the cast fails; it returns null if
     * that row was not injected.
     */
    @Override
    public Presenter setRewardStructureHeader() {
        return ((RewardItemViewModel)findViewById(R.id.rewardItemHeader)).getPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        if(null != mPresenter)  {
            mPresenter.finish();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starting happens here and not in init. A RewardItemsView built in code, with no XML
        // inflation, is therefore registered with its presenter but not started by this method.
        if(null != mPresenter)  {
            mPresenter.start();
        }
    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.reward_items_view, this, true);

        mTiersContainer = (LinearLayout)this.findViewById(R.id.tiers_container);
        // Only the view model is registered here; start waits for onFinishInflate.
        if(null != mPresenter)  {
            mPresenter.setViewModel(this);
        }
    }

    private void inject() {
        if (getContext().getApplicationContext() instanceof Injector) {
            ((Injector) getContext().getApplicationContext()).inject(this);
        }
    }
}
