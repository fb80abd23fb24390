/*
 * Shows a pickup's carrier, time window and address, and serves as the view model that a
 * PickupDetailPresenter updates. init injects the presenter through the application's Injector,
 * inflates the layout and finds the three text views, and only then binds itself to the presenter
 * and starts it, so calls back into setData find the views ready. setData and setViewVisibility
 * apply their changes inside an Observable subscriber rather than touching the views directly. In
 * edit mode, injection and the presenter are both skipped, so only the layout is built.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.Pickup;
import com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupDetailViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PickupDetailView extends LinearLayout implements PickupDetailViewModel {


    private TextView mCarrier;
    private TextView mTimeWindow;
    private TextView mAddress;
    @Pickup
    @Inject
    protected PickupDetailPresenter mPresenter;


    public PickupDetailView(final Context context) {
        super(context);
        init();
    }

    public PickupDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickupDetailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewId() {
        return getId();
    }

    private void init() {
        // Injection runs before inflation, so mPresenter is set by the time it is started below.
        if (!isInEditMode()) {
            inject();
        }
        final LayoutInflater li = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.pickup_detail_view, this, true);

        mCarrier = (TextView) this.findViewById(R.id.detail_carrier);
        mTimeWindow = (TextView) this.findViewById(R.id.detail_time_window);
        mAddress = (TextView) this.findViewById(R.id.detail_address);

        if (!isInEditMode()) {
            mPresenter.setViewModel(this);
            mPresenter.start();
        }
    }

    /**
     * The application context must implement Injector, otherwise this cast throws
     * ClassCastException.
     */
    private void inject() {
        ((Injector) getContext().getApplicationContext()).inject(this);
    }

    /**
     * The three values are captured as finals and applied together inside the subscriber, so all
     * three texts change in one callback.
     */
    @Override
    public void setData(final String carrier, final String time, final String address) {
        Observable.just(true, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isVisible) {
                        mCarrier.setText(carrier);
                        mTimeWindow.setText(time);
                        mAddress.setText(address);
                    }
                });
    }

    /**
     * false maps to GONE, which removes the view from the layout rather than only hiding it.
     */
    @Override
    public void setViewVisibility(final boolean isVisible) {
        Observable.just(isVisible, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isVisible) {
                        PickupDetailView.this.setVisibility(isVisible ? VISIBLE : GONE);
                    }
                });
    }
}
