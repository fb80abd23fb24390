/*
 * Shows the e-ticket images of one transaction in a swipeable, zoomable pager. On attach it
 * injects its controller and reads the transaction id and status from the host activity's intent.
 * On every resume it passes them to the controller and asks for data from the remote source. The
 * results do not come back through the controller. They arrive through a subscription to the
 * self-service action response stream, opened in onCreateView and closed in onDestroy, and each
 * matching response feeds its image URLs into the pager adapter on the UI thread.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.model.ActionETicketsEntity;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SelfServiceActionResponse;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.ZoomableViewPager;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.adapter.ETicketsPagerAdapter;
import com.lanrodex.sellertool.presentation.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;

/**
 * View the tickets of a transaction
 */
public class ViewETicketsFragment
        extends ObserverFragment implements Actionable
{
    private static final String TAG = "VIEW_E_TICKETS_FRAGMENT";
    /**
     * Handle on the self-service response subscription; it is set in subscribeToActionResponses
     * and released in onDestroy.
     */
    private Subscription mActionSubscription;
    @Inject @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
    protected BaseObservableController mController;
    private ZoomableViewPager mViewPager;
    private ETicketsPagerAdapter mETicketsPagerAdapter;
    /**
     * Both are read from intent extras in onAttach and stay 0 when the extra is absent; an id of 0
     * makes setControllerRequest skip setting values.
     */
    private int mTransactionId;
    private int mTransactionStatusId;

    @Override
    public BaseObservableController getController()
    {
        return mController;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        InjectingApplication app = (InjectingApplication) activity.getApplication();
        // Injection has to run here, before onCreateView and onResume use mController, because the
        // controller is injected rather than built by this class.
        app.inject(this);
        // Extras are null when the activity was started without any; each key is then checked on
        // its own, so a missing key leaves that field at its current value.
        if (activity.getIntent().getExtras() != null)
        {
            if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_ID"))
            {
                mTransactionId = activity.getIntent()
                        .getExtras()
                        .getInt("EXTRA_TRANSACTION_ID");
            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_STATUS"))
            {
                mTransactionStatusId = activity.getIntent()
                        .getExtras()
                        .getInt("EXTRA_TRANSACTION_STATUS");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mLayout = inflater.inflate(R.layout.fragment_view_e_tickets, container, false);
        mViewPager = (ZoomableViewPager) mLayout.findViewById(R.id.e_tickets_pager);
        // The observer subscribes here, before onResume makes any request, so one is already in
        // place when the response carrying the ticket URLs arrives.
        subscribeToActionResponses(actionResponseObserver());
        JLog.w(TAG, "etickets subscribing to action responses");
        initialisePullToRefresh(R.id.ptr_layout, true);
        setupViewPager();
        return mLayout;
    }

    @Override
    public void onDestroy()
    {
        // Stops the response observer from calling setData on this fragment after it is destroyed;
        // this relies on onCreateView having set the subscription.
        mActionSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Values must be set before the request so that the controller fetches this transaction's
        // e-tickets; since this runs on each resume, coming back to the screen reloads the
        // tickets.
        setControllerRequest();
        doControllerRequest();
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer)
    {
        mActionSubscription = SelfServiceActionHandler.instance().subscribeToResponses(observer);
    }

    @Override
    protected void completed()
    {
    }

    @Override
    protected void doControllerRequest()
    {
        // The remote request source is set before getData so that the data is fetched from the
        // server and not from a local source.
        getController().setRequestSource(RequestSource.REMOTE);
        getController().getData();
    }

    @Override
    protected void error(Throwable throwable)
    {
        JLog.e(throwable);
    }

    @Override
    protected void next(Object response)
    {
    }

    /**
     * @return - observer to handle the responses from the subscription
     */
    private Observer<Response> actionResponseObserver()
    {
        return new Observer<Response>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
                JLog.w(TAG, "onError: " + e.getMessage());
                JLog.e(e);
            }

            @Override
            public void onNext(Response response)
            {
                // Responses of another type, or without a result or value entity, are ignored.
                if (response instanceof SelfServiceActionResponse
                        && ((SelfServiceActionResponse) response).getResult() != null
                        && ((SelfServiceActionResponse) response).getResult().mValueEntity != null)
                {
                    ActionETicketsEntity data = (ActionETicketsEntity) ((SelfServiceActionResponse) response).getResult().mValueEntity;
                    setData(data);
                }
            }
        };
    }

    /**
     * sets the required parameters for the controller request to get the e-tickets
     * of the transaction
     */
    private void setControllerRequest()
    {
        // Example: id 42 with status 3 gives setValues([42], the view-e-tickets action, 3); with
        // no id extra the id is 0 and the controller's values are left as they were.
        if (mTransactionId > 0)
        {
            getController().setValues(new ArrayList<>(Arrays.asList(mTransactionId)),
                    GlobalConstants.SELF_SERVICE_ACTION_VIEW_E_TICKETS,
                    mTransactionStatusId);
        }
    }

    /**
     * Once we have the ticket images, we pass their URLs to the pager adapter
     *
     * @param data - entity holding the ticket image URLs
     */
    private void setData(final ActionETicketsEntity data)
    {
        // A null entity or a null URL list leaves the pager unchanged.
        if (data != null && data.getImageURLs() != null)
        {
            // The adapter backs views, so its data is changed on the UI thread whatever thread
            // delivered the response.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mETicketsPagerAdapter.setData(data.getImageURLs());
                }
            });
        }
    }

    /**
     * We add the view pager to this area
     */
    private void setupViewPager()
    {
        // The adapter is created and attached only while the field is null, so a later call does
        // not replace it.
        if (mETicketsPagerAdapter == null)
        {
            mETicketsPagerAdapter = new ETicketsPagerAdapter(getActivity());
            mViewPager.setAdapter(mETicketsPagerAdapter);
            // The page transformer depends on a boolean resource, so it can be switched per
            // configuration through resource qualifiers.
            if (getResources().getBoolean(R.bool.viewPagerTransformer))
            {
                mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            }
        }
    }
}
