/*
 * Hosts the seller incentives screen as a retained fragment that serves as the view model of an
 * injected presenter. The presenter drives the screen and calls back into the setters here to
 * update the action bar title, period title, last-update label and loading state. In onCreateView
 * the fragment binds its text views and hands the presenters of the progress bar and reward
 * structure child views to its own presenter. It then sets up the action bar and only after that
 * registers itself with the presenter. A paused flag separates the first resume, which starts the
 * presenter, from later ones, which resume it, and also stops re-injection when the fragment is
 * re-attached.
 */
package com.lanrodex.sellertool.presentation.fragment.container;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter;
import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentViewModel;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.SellerIncentives;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Hosts the seller incentives screen and acts as the view model for its presenter.
 */
public class SellerIncentivesContainer extends ObserverFragment implements SellerIncentivesFragmentViewModel {
    private static final String TAG = "SELLER_INCENTIVES_FRAGMENT";

    private ActionBar mActionBar;
    private TextView mTitleTextView;
    private TextView mLastUpdatetextView;
    @SellerIncentives @Inject
    protected SellerIncentivesFragmentPresenter mPresenter;

    /**
     * Set on pause and cleared on destroy; true means the presenter has already been started on
     * this instance.
     */
    private boolean mPaused;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance can be re-attached after a pause, and skipping injection then keeps
        // the existing presenter and its state instead of replacing it.
        if (!mPaused) {
            ((InjectingApplication) activity.getApplication()).inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, together with its presenter and mPaused, across activity
        // recreation such as a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.container_fragment_seller_incentives, container, false);
        initialisePullToRefresh(R.id.ptr_layout, true);
        setupChildren();
        setActionBar();
        // Registered last so that callbacks from the presenter find the text views, action bar and
        // child presenters already in place.
        mPresenter.setViewModel(this);
        return mLayout;
    }

    @Override
    public void onDestroy() {
        mPaused = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mPresenter.pause();
        mPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts the presenter; after a pause, for example on returning from
        // another screen, it is only resumed.
        if (!mPaused) {
            mPresenter.start();
        }
        else if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    //region View model methods
    @Override
    public BaseObservableController getController() {
        // No controller is supplied, because the data for this screen comes through the presenter
        // and doControllerRequest does nothing.
        return null;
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
    public void setActionBarTitle(String title) {
        // The title is delivered through the main-thread scheduler so the presenter can call this
        // from any thread; a null action bar, before setActionBar has run, skips the update.
        Observable.just(title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String title) {
                        if (mActionBar != null) {
                            mActionBar.setTitle(title);
                        }
                    }
                });
    }

    @Override
    public void setLastUpdate(String lastUpdate) {
        // mLastUpdatetextView is bound in setupChildren, so this call expects the view to have
        // been created.
        Observable.just(lastUpdate, AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String label) {
                        mLastUpdatetextView.setText(label);
                    }
                });
    }

    @Override
    public void setLastUpdateVisibility(boolean isVisible) {
        Observable.just(isVisible, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean showLastUpdate) {
                        mLastUpdatetextView.setVisibility(showLastUpdate ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setPeriodTitle(String periodLabel) {
        Observable.just(periodLabel, AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String label) {
                        mTitleTextView.setText(label);
                    }
                });
    }

    @Override
    public void showLoadingBar(boolean showLoadingBar) {
        // Maps the presenter's loading state onto the pull-to-refresh indicator set up in
        // onCreateView.
        updateRefreshState(showLoadingBar);
    }
    //endregion

    //region Implementation
    @Override
    protected void completed() { }

    @Override
    protected void doControllerRequest() { }

    @Override
    protected void error(Throwable throwable) { }

    @Override
    protected void next(Object data) { }

    /**
     * Configures the action bar: standard navigation, title shown and no sub title.
     */
    private void setActionBar() {
        // Casts the host activity to ActionBarActivity, so hosting this fragment in any other
        // activity type throws ClassCastException.
        mActionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setSubtitle(null);
    }

    /**
     * Set up the relevant layout connections
     */
    private void setupChildren() {
        mTitleTextView = (TextView) mLayout.findViewById(R.id.periodText);
        mLastUpdatetextView = (TextView) mLayout.findViewById(R.id.lastUpdate);
        // The incentive bars and reward items layouts are view models in their own right, and
        // their presenters are passed to this presenter so it can drive them.
        mPresenter.setProgressBarsPresenter(((ViewModel) mLayout.findViewById(R.id.incentiveBars)).getPresenter());
        mPresenter.setRewardStructurePresenter(((ViewModel) mLayout.findViewById(R.id.rewardItemsLayout)).getPresenter());
    }
    //endregion
}
