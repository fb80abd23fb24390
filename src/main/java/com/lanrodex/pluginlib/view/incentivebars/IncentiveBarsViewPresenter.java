/*
 * Forwards proceeds and failure progress-bar data to two child progress-bar presenters once every
 * needed piece is present. The data setters and start each hop to an io-scheduler thread, store
 * what they carry, and then call startProceeds and startFailure. Those two forward data only when
 * the child presenter, the data and the loaded flag are all set. Because each arrival re-runs the
 * check, data and start can come in either order, and whichever arrives last triggers the forward.
 * finish clears the loaded flag.
 */
package com.lanrodex.pluginlib.view.incentivebars;

import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IncentiveBarsViewPresenter implements IncentiveBarsPresenter {

    private static final String TAG = "INCENTIVE BARS PRESENTER";

    private AnimatedProgressBarPresenter mFailurePresenter;
    private AnimatedProgressBarPresenter mProceedsPresenter;
    private IncentiveBarsViewModel mViewModel;
    /**
     * Volatile because the io-thread callbacks write these fields and other io threads read them
     * in startProceeds and startFailure.
     */
    private volatile ProgressBarData mFailure;
    private volatile ProgressBarData mProceeds;
    private volatile boolean mIsLoaded;

    @Override
    public void setViewModel(ViewModel model) {
        mViewModel = (IncentiveBarsViewModel) model;
    }

    @Override
    public void setProceedsPresenter(Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not an
        // AnimatedProgressBarPresenter. Setting a child presenter does not forward stored data
        // itself; that waits for the next data setter or start.
        mProceedsPresenter = (AnimatedProgressBarPresenter) presenter;
    }

    @Override
    public void setFailurePresenter(Presenter presenter) {
        mFailurePresenter = (AnimatedProgressBarPresenter) presenter;
    }

    @Override
    public void setProceedsBarData(ProgressBarData data) {
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<ProgressBarData>() {
                    @Override
                    public void call(ProgressBarData data) {
                        JLog.w(TAG, "setting proceeds bar data");
                        mProceeds = data;
                        startProceeds();
                    }
                });
    }

    @Override
    public void setFailureBarData(ProgressBarData data) {
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<ProgressBarData>() {
                    @Override
                    public void call(ProgressBarData data) {
                        JLog.w(TAG, "setting failure bar data");
                        mFailure = data;
                        startFailure();
                    }
                });
    }

    @Override
    public void start() {

        // Set before the background task is scheduled, so the checks that task runs see the
        // presenter as loaded.
        mIsLoaded = true;
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        // Retries both forwards, so data that arrived before start is sent now;
                        // calling start again resends whatever is stored.
                        startProceeds();
                        startFailure();
                    }
                });
    }

    @Override
    public void finish() {
        // After this, incoming data is still stored but not forwarded until start runs again.
        mIsLoaded = false;
    }

    private void startProceeds() {

        JLog.w(TAG, "checking proceeds");
        if (mProceedsPresenter != null && mProceeds != null && mIsLoaded) {
            JLog.w(TAG, "starting proceeds");
            mProceedsPresenter.setProgressBarData(mProceeds);
        }
    }

    private void startFailure() {

        JLog.w(TAG, "checking failure");
        if (mFailurePresenter != null && mFailure != null && mIsLoaded) {
            JLog.w(TAG, "starting failure");
            mFailurePresenter.setProgressBarData(mFailure);
        }
    }
}
