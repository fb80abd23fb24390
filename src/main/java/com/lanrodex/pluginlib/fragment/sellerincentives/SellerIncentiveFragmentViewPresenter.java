/*
 * Loads the current month's seller incentives through a scenario and pushes them into a view model
 * and two optional child presenters, one for progress bars and one for reward items. start() asks
 * for data only when nothing is cached. In that case getIncentives() subscribes the observer to
 * the scenario's observable and then hands the scenario a request for the month's range. Each
 * response that carries a result is cached in mSellerIncentives, and populateIncentivesViews()
 * passes it to the view model and both child presenters. resume() redraws from the cached data,
 * and finish() drops the subscription. setViewModel() must run before start(), because start()
 * calls the view model without a null check.
 */
package com.lanrodex.pluginlib.fragment.sellerincentives;

import com.lanrodex.pluginlib.builder.ProgressDataBuilder;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.SellerIncentivesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 *
 * Domain for Seller Incentives Fragment
 *
 */
public class SellerIncentiveFragmentViewPresenter implements SellerIncentivesFragmentPresenter {

    /**
     * Resource names passed to StringResource.stringFromName to get the labels of the proceeds bar
     * and the failure bar.
     */
    public static final String PROCEEDS = "proceeds";
    public static final String FAILURE = "failure";

    private static final String TAG = "VIEW PRESENTER: SELLER INCENTIVES FRAGMENT ";
    /**
     * Resource name whose looked-up string becomes the action bar title on every start().
     */
    public static final String PAGE_NAME_SELLER_INCENTIVES = "page_name_seller_incentives";
    /**
     * SimpleDateFormat pattern for the last-update text: abbreviated day name, day of month,
     * abbreviated month name, four-digit year and 24-hour time, formatted in the default locale.
     */
    public static final String DATE_FORMAT = "EEE, d MMM yyyy HH:mm:ss";
    private SellerIncentivesFragmentViewModel mViewModel;
    private StringResource mStringResource;
    private CoreObservableScenario mIncentivesScenario;
    private SellerIncentives mSellerIncentives;
    private Subscription mIncentivesSubscription;
    private IncentiveBarsPresenter mIncentiveBarsPresenter;
    private RewardItemsPresenter mRewardItemsPresenter;
    /**
     * True when the latest response carried an exception, whether or not it also had a result. The
     * last-update text is shown only while this is true and the incentives have a last-update
     * value.
     */
    private boolean mFromLocal = false;

    /**
     * subscribeToIncentiveScenario sets both subscribeOn and observeOn to Schedulers.io(), so
     * these callbacks, and the view model and presenter calls they make, run on an io scheduler
     * thread.
     */
    private Observer<Response> incentiveScenarioObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            // The loading bar is hidden only on completion. onError does not touch it.
            mViewModel.showLoadingBar(false);
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged. Once onError has run the subscription is finished, so the
            // next getIncentives() call creates a new subscription.
            JLog.e(TAG, "incentiveScenarioObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            if (response != null) {
                // This is set before the result is checked. A response with both a result and an
                // exception therefore redraws with the last-update line visible, while a response
                // with only a result redraws with it hidden.
                mFromLocal = (response.getException() != null);
                if (response.getResult() != null) {
                    // The result is cached so that resume() can redraw and start() can skip a new
                    // request.
                    mSellerIncentives = (SellerIncentives) response.getResult();
                    populateIncentivesViews(mSellerIncentives);
                } else if (response.getException() != null) {
                    JLog.w(TAG, "exception in response");
                }
            }
        }
    };

    public SellerIncentiveFragmentViewPresenter(StringResource stringResource,
            CoreObservableScenario incentivesScenario) {

        mIncentivesScenario = incentivesScenario;
        mStringResource = stringResource;
    }

    @Override
    public void finish() {
        // Ends the scenario subscription so that later responses no longer reach the observer.
        unsubscribeSubscriptions();
    }

    @Override
    public void resume() {
        // set view models
        if (mSellerIncentives != null) {
            populateIncentivesViews(mSellerIncentives);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void setProgressBarsPresenter(Presenter presenter) {
        mIncentiveBarsPresenter = (IncentiveBarsPresenter) presenter;
    }

    @Override
    public void setRewardStructurePresenter(Presenter presenter) {
        mRewardItemsPresenter = (RewardItemsPresenter) presenter;
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (SellerIncentivesFragmentViewModel) viewModel;
    }

    @Override
    public void start() {
        // A request goes out only while nothing is cached, so any start before the first result
        // arrives asks again. The title is set on every start regardless.
        if (mSellerIncentives == null) {
            getIncentives();
        }
        mViewModel.setActionBarTitle(mStringResource.stringFromName(PAGE_NAME_SELLER_INCENTIVES));
    }

    /**
     * The range covers the current calendar month, from day 1 at 00:00:00.000 to its last day at
     * 23:59:59.999. For example, a 30-day month gives day 1 to day 30.
     */
    protected AuthRequest buildIncentivesScenarioRequest() {
        SellerIncentivesRequest request = new SellerIncentivesRequest();
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        request.setDateFrom(cal.getTimeInMillis());
        // One millisecond before the next month's start: that month's own last day (28 to 31) at
        // 23:59:59.999.
        cal.add(Calendar.MONTH, 1);
        request.setDateTo(cal.getTimeInMillis() - 1);
        request.setSource(RequestSource.REFRESH);
        return request;
    }

    protected void getIncentives() {
        // Subscribing comes first, so the observer is already attached when the request is handed
        // to the scenario.
        subscribeToIncentiveScenario();
        mIncentivesScenario.setRequest(buildIncentivesScenarioRequest());
    }

    private void buildIncentivesBarData(SellerIncentives sellerIncentives) {
        // Either child presenter may be unset; in that case its part of the screen is skipped and
        // the rest is still populated.
        if (mIncentiveBarsPresenter == null || sellerIncentives == null) {
            return;
        }
        ProgressDataBuilder builder = new ProgressDataBuilder(sellerIncentives);

        ProgressBarData proceedsData = builder.buildProceedsData(mStringResource.stringFromName(
                PROCEEDS));
        ProgressBarData badData = builder.buildFailureData(
                mStringResource.stringFromName(FAILURE));
        mIncentiveBarsPresenter.setProceedsBarData(proceedsData);
        mIncentiveBarsPresenter.setFailureBarData(badData);
    }

    private void buildRewardsData(SellerIncentives sellerIncentives) {
        if (mRewardItemsPresenter == null || sellerIncentives == null) {
            return;
        }
        // The failure value is bad orders divided by total orders as floats. For example, 3 bad
        // out of 60 total gives 0.05. With zero total orders, float division yields NaN for zero
        // bad orders or Infinity otherwise, rather than throwing.
        mRewardItemsPresenter.setUserValues(mSellerIncentives.mProceeds,
                ((float) mSellerIncentives.mBadOrders / (float) mSellerIncentives
                        .mTotalOrders));
        mRewardItemsPresenter.setStructureItems(sellerIncentives.mRewardStructureList);
    }

    private void populateIncentivesViews(SellerIncentives incentives) {
        if (incentives != null) {
            if (incentives.mPeriod != null) {
                mViewModel.setPeriodTitle(incentives.mPeriod);
            }
            if (incentives.mLastUpdate != null) {
                // A new formatter is built on each call and uses the default locale and time zone.
                DateFormat df = new SimpleDateFormat(DATE_FORMAT);
                mViewModel.setLastUpdate(df.format(incentives.mLastUpdate));
                mViewModel.setLastUpdateVisibility(mFromLocal);
            } else {
                mViewModel.setLastUpdateVisibility(false);
            }
            buildIncentivesBarData(incentives);

            buildRewardsData(incentives);
        }
    }

    private void subscribeToIncentiveScenario() {
        // A new subscription is made only when there is none or the old one has ended, so repeated
        // getIncentives() calls do not attach the observer twice.
        if (mIncentivesSubscription == null || mIncentivesSubscription.isUnsubscribed()) {
            mIncentivesSubscription = mIncentivesScenario.getSubscriptionObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(incentiveScenarioObserver);
        }
    }

    private void unsubscribeSubscriptions() {
        // Already-ended subscriptions are left alone, which makes calling finish() more than once
        // harmless.
        if (mIncentivesSubscription != null && !mIncentivesSubscription.isUnsubscribed()) {
            mIncentivesSubscription.unsubscribe();
        }
    }
}
