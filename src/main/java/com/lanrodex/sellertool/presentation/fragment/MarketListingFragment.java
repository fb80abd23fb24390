/*
 * Fragment that serves as the view model for a market listing presenter. On first attach it is
 * injected, and it copies listing parameters from the host activity's intent extras into the
 * presenter. onCreateView inflates the draggable list, hands the presenter this fragment and the
 * list's own presenter, and then starts or resumes it. The presenter drives the screen back
 * through the view-model callbacks (title, done button, loading state, activity result), several
 * of which hop onto the main thread. Because the instance is retained, a later onAttach finds the
 * presenter already injected and the presenter is resumed instead of restarted.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter;
import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentViewModel;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.MarketListingsFragmentPresenter;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.MarketListingListView;
import com.lanrodex.sellertool.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MarketListingFragment extends DoneCancelFragment implements
        MarketListingFragmentViewModel {
    private static final String TAG = "MARKET_LISTING_FRAGMENT";

    /**
     * Fallback price bounds used when the intent lacks EXTRA_MAX_PRICE or EXTRA_MIN_PRICE; widened
     * to double before BigDecimal.valueOf, so 99999f becomes 99999.0.
     */
    private static final float DEFAULT_MAX_PRICE = 99999f;
    private static final float DEFAULT_MIN_PRICE = 1f;

    private MarketListingListView mListView;

    /**
     * Set only when onAttach finds mPresenter already injected, i.e. a retained instance
     * re-attaching; onCreateView then calls resume() instead of start().
     */
    private boolean resumed = false;

    /**
     * Read when each done click fires, so a later registerDoneActionListener call replaces the
     * action used by the listener that is already installed.
     */
    private Action1 mDoneAction;

    @MarketListingsFragmentPresenter
    @Inject
    protected MarketListingFragmentPresenter mPresenter;

    public MarketListingFragment() {
        super();
    }

    @Override
    public boolean backPressed() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
        return true;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public BaseObservableController getController() {
        // The screen is driven by mPresenter rather than a controller, which is why the observer
        // hooks at the end of the class are empty.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection happens only while mPresenter is null; a retained instance keeps its presenter
        // across activity recreation, so the second attach marks the fragment as resumed instead.
        if (mPresenter == null) {
            ((Injector) activity.getApplication()).inject(this);
        } else {
            resumed = true;
        }

        // With no intent extras, the presenter receives no initial data at all.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {

            // Selects the secondary-listing path: a network listing id is present and
            // EXTRA_LISTING_ID is -1; getInt returns 0 when that key is missing, so a missing
            // listing id takes the other branch.
            if (activity.getIntent().getExtras().containsKey("EXTRA_NETWORK_LISTING_ID") &&
                    activity.getIntent().getExtras().getInt("EXTRA_LISTING_ID") == -1) {

                // if this is a secondary market listing for an existing network listing
                BigDecimal minPrice = BigDecimal.valueOf(!activity.getIntent().getExtras().containsKey("EXTRA_MIN_PRICE")
                        ? DEFAULT_MIN_PRICE : activity.getIntent().getExtras().getDouble("EXTRA_MIN_PRICE"));

                BigDecimal maxPrice = BigDecimal.valueOf(!activity.getIntent().getExtras().containsKey("EXTRA_MAX_PRICE")
                        ? DEFAULT_MAX_PRICE : activity.getIntent().getExtras().getDouble("EXTRA_MAX_PRICE"));

                // Missing website price or ticket count extras read as 0.0 and 0, since getDouble
                // and getInt default to zero.
                mPresenter.setInitialData(activity.getIntent().getExtras().getString("EXTRA_NETWORK_LISTING_ID", null),
                        activity.getIntent().getExtras().getInt("EXTRA_LISTING_ID"),
                        minPrice,
                        maxPrice,
                        activity.getIntent().getExtras().getString("EXTRA_CURRENCY_CODE"),
                        activity.getIntent().getExtras().getInt("EXTRA_EVENTID"),
                        activity.getIntent().getExtras().getString("EXTRA_NETWORK_LISTING_SECTION"),
                        BigDecimal.valueOf(activity.getIntent().getExtras().getDouble("EXTRA_NETWORK_LISTING_WEBSITE_PRICE")),
                        activity.getIntent().getExtras().getInt("EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS"));
            } else {
                // Three-argument overload: event id defaults to -1 and the multidrag flag to false
                // when absent.
                mPresenter.setInitialData(activity.getIntent().getExtras().getString("EXTRA_NETWORK_LISTING_ID", null),
                        activity.getIntent().getExtras().getInt("EXTRA_EVENTID", -1),
                        activity.getIntent().getExtras().getBoolean("EXTRA_MARKET_LISTING_MULTIDRAG", false));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and therefore mPresenter, across configuration changes, which is
        // what makes the resumed path in onAttach possible.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mLayout is the inherited root view field that the base class helpers work with.
        mLayout = inflater.inflate(R.layout.fragment_market_listing, container, false);

        mListView = (MarketListingListView) mLayout.findViewById(R.id.draggable_list_view);

        initialisePullToRefresh(R.id.ptr_layout, true);

        setupActionBar();
        initialiseActionHandler();

        // Both the view model and the list presenter must be set before start() or resume(), so
        // the presenter can call back into the view from its first step.
        mPresenter.setViewModel(this);
        mPresenter.setListViewPresenter(mListView.getPresenter());

        if (!resumed) {
            mPresenter.start();
        } else {
            mPresenter.resume();
        }

        return mLayout;
    }

    @Override
    public void onDestroy() {
        // The presenter is finished before the base class tears down.
        mPresenter.finish();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause runs.
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void registerDoneActionListener(Action1 action) {
        mDoneAction = action;
        setDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emits true on the io scheduler, so the registered action runs off the main
                // thread.
                Observable
                        .just(true, Schedulers.io())
                        .subscribe(mDoneAction);
            }
        });

    }

    @Override
    public void setActionBarTitle(String title) {
        // Posts to the main thread because the presenter may call from another thread; the title
        // is applied only while the custom action bar is visible and is otherwise dropped after a
        // log line.
        Observable
                .just(title, AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String title) {
                        JLog.w(TAG, "TITLE: " + title);
                        JLog.w(TAG, "custom bar visible: " + isCustomActionBarVisible());

                        if (isCustomActionBarVisible()) {
                            setCustomActionBarTitle(title);
                        } else {
                            JLog.w(TAG, "custom not visible");
                        }
                    }
                });
    }

    @Override
    public void setActivityResult(double websitePrice) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", websitePrice);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCustomActionBar(boolean showCustomActionBar) {
        setCustomActionBarVisible(showCustomActionBar);
    }

    @Override
    public void updateActionBarDoneButton(boolean activated) {
        // Moves the enable or disable onto the main thread before touching the done button.
        Observable.just(activated, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean activated) {
                        setDoneButtonEnabled(activated);
                    }
                });
    }

    @Override
    public void updateLoadingState(boolean showLoading) {
        updateRefreshState(showLoading);
    }

    @Override
    protected void completed() {

    }

    @Override
    protected void doControllerRequest() {
    }

    @Override
    protected void error(Throwable throwable) {
    }

    @Override
    protected void next(Object data) {
    }
}
