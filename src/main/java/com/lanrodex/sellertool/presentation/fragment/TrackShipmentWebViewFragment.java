package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginui.view.ObservableWebView;
import com.lanrodex.sellertool.R;

/**
 * Shows the carrier's tracking page of a shipment. TransactionDetailFragment opens it with the
 * tracking URL from the track shipment action's response.
 */
public class TrackShipmentWebViewFragment extends ObserverFragment {

    private static final String TAG = "TRACK_SHIPMENT_WEB_VIEW_FRAGMENT";

    /**
     * Intent extra of the host activity: the carrier tracking URL (String).
     */
    public static final String EXTRA_TRACKING_URL = "EXTRA_TRACKING_URL";

    private String mUrl;
    private ObservableWebView mWebView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // With no URL extra, mUrl stays null and loadPage loads nothing.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            mUrl = activity.getIntent().getExtras().getString(EXTRA_TRACKING_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_track_shipment_web_view, container, false);

        mWebView = (ObservableWebView) mLayout.findViewById(R.id.web_view);

        // No controller here, so the pull gesture is off; the spinner still shows page loading.
        initialisePullToRefresh(R.id.ptr_layout, true);

        mWebView.loadPage(mUrl);

        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(R.string.self_service_action_track_shipment);
    }

    @Override
    public BaseObservableController getController() {
        return null;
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
