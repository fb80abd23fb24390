/*
 * Shows a pull-to-refresh list of seller network listings filtered by a status read from the
 * launching intent; for status 4 it first lists events and drills into one event's listings when a
 * row is picked. getController picks one of the two injected controllers from mSelectedEvent and
 * that status, doControllerRequest pushes status, search text and event id into it, and results
 * come back through next(), which fills the ObservableListView with the matching row layout. Row
 * actions, search text and activity key events arrive as Rx streams, and back either leaves the
 * selected event or finishes the activity. Subscriptions are opened in onCreateView, onResume and
 * onCreateOptionsMenu and released in onPause, onDetach and onDestroy.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.KeyValuePairList;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.model.VenueList;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginui.controller.vam.NetworkListingController;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;
import com.lanrodex.pluginui.elements.ListSearchView;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.Constants;
import com.lanrodex.pluginui.view.ObservableListView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetworkListingListFragment extends ObserverFragment implements Actionable
{
    /**
     * Used both as the tag for the action dialog and as the log tag.
     */
    public static final String TAG = "com.lanrodex.sellertool.release.NETWORK_LISTINGS_LIST_FRAGMENT";
    public static final String SEARCH = "SEARCH";

    @Inject
    @Named("VAM_NETWORK_LISTING_CONTROLLER")
    protected BaseObservableController mController;
    @Inject
    @Named("CATALOG_EVENTS_CONTROLLER")
    protected BaseObservableController mEventsController;
    /**
     * First visible row index and that row's pixel offset for the current list. null means no
     * saved position, and saving or restoring happens only when both are set.
     */
    private Integer mTop;
    private Integer mIndex;
    private ObservableListView mObservableListView;
    /**
     * Non-null means drill-down mode. It decides which controller getController returns, which
     * menu items are visible, and what back does.
     */
    private Event mSelectedEvent;
    private String mStatusLabel;
    /**
     * Comes from the intent extras and stays 0 if the extra is missing. The value 4 switches the
     * fragment into event-list-first mode.
     */
    private int mNetworkListingStatus;
    /**
     * The event list position is kept apart from mIndex/mTop, because storeListPosition overwrites
     * those while the listings are shown.
     */
    private int mEventPosition;
    private int mEventTop;
    /**
     * One-shot flag that makes searchObserver ignore the next query, so clearing the search box in
     * closeSearchView does not trigger a reload.
     */
    private boolean mPreventSearchRequest;
    private ListSearchView mListSearchView;
    private Subscription mSearchSubscription;
    private Subscription mListActionSubscription = null;
    private String mStoredSearch;
    /**
     * The event-list search text saved when an event is picked, and put back in the search box
     * when back returns to the events.
     */
    private String mStoredListingSearch;
    private Subscription mActionSubscription;
    private String mSelectedEventVenueName;
    /**
     * Set when back returns to the event list, so that next() restores the saved event position
     * once, after the events have loaded.
     */
    private boolean mBackPressed;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Injects only while the field is still null, so a retained instance that attaches again
        // is not injected twice.
        if (mController == null)
        {
            ((InjectingApplication) activity.getApplication()).inject(this);
        }

        // The extras are read on every attach. A missing key leaves the previous value in place.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null)
        {
            if (activity.getIntent().getExtras().containsKey("EXTRA_NETWORK_LISTING_STATUS"))
            {
                mNetworkListingStatus = activity.getIntent().getExtras().getInt("EXTRA_NETWORK_LISTING_STATUS");
            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_NETWORK_LISTING_STATUS_LABEL"))
            {
                mStatusLabel = activity.getIntent().getExtras().getString("EXTRA_NETWORK_LISTING_STATUS_LABEL");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (!getRetainInstance())
        {
            // The instance is retained, so fields such as mSelectedEvent survive a configuration
            // change; this is why the title can fall back to the selected event's name.
            setRetainInstance(true);
        }

        mLayout = inflater.inflate(R.layout.fragment_observable_list, container, false);
        initialisePullToRefresh(R.id.ptr_layout);
        mObservableListView = (ObservableListView) mLayout.findViewById(R.id.observable_list_view);

        if (savedInstanceState != null && savedInstanceState.containsKey("BUNDLE_SEARCH"))
        {
            mStoredSearch = savedInstanceState.getString("BUNDLE_SEARCH");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("LIST_POSITION_INDEX") && savedInstanceState.containsKey("LIST_POSITION_TOP"))
        {
            mIndex = savedInstanceState.getInt("LIST_POSITION_INDEX");
            mTop = savedInstanceState.getInt("LIST_POSITION_TOP");
        }

        // Title priority: the saved title first, then the selected event's name, then the status
        // label.
        if (savedInstanceState != null && savedInstanceState.containsKey("BUNDLE_ACTION_BAR_TITLE"))
        {
            setActionBarTitle(savedInstanceState.getString("BUNDLE_ACTION_BAR_TITLE"));
        }
        else if (mSelectedEventVenueName != null)
        {
            setActionBarTitle(mSelectedEventVenueName);
        }
        else if (mStatusLabel != null)
        {
            setActionBarTitle(mStatusLabel);
        }

        // Subscribes to row actions, then calls the base class getObservable for the current
        // controller; onResume calls getObservable again.
        subscribeToListActions();
        getObservable();

        // Key events are observed only when the host activity implements KeyOverrideObservable.
        if (getActivity() instanceof KeyOverrideObservable)
        {
            subscribeKeyObserver();
        }

        return mLayout;
    }

    @Override
    public BaseObservableController getController()
    {
        // This local variable shadows the field. Example: with status 4 and no event, the result
        // is mEventsController with source LOCAL; once an event is picked, it is the listings
        // controller. Every call in events mode also resets mRequestSource as a side effect.
        BaseObservableController mController;
        if (mSelectedEvent != null)
        {
            mController = this.mController;
        }
        else if (mNetworkListingStatus == 4)
        {
            // For this status the events list is shown until an event is selected
            mRequestSource = RequestSource.LOCAL;
            mEventsController.setRequestSource(mRequestSource);
            mController = mEventsController;
        }
        else
        {
            mController = this.mController;
        }
        return mController;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        setHasOptionsMenu(true);

        // Only the listings controller is forced to REFRESH. The events controller keeps the LOCAL
        // source that getController just set.
        if (getController() == mController)
        {
            mController.setRequestSource(RequestSource.REFRESH);
        }

        // Order matters: bind the stream, request data, restore the scroll position, then listen
        // for action responses.
        getObservable();
        doControllerRequest();
        scrollToSavedPosition();
        subscribeToActionResponses(actionResponseObserver());
    }

    @Override
    public void onPause()
    {
        // The position is captured while the list still has children, so it can be restored in
        // onResume.
        storeListPosition();

        if (mActionSubscription != null)
        {
            mActionSubscription.unsubscribe();
            mActionSubscription = null;
        }

        // The boundary and the controller subscription are released only when the current
        // controller is a NetworkListingController.
        if (getController() != null && getController() instanceof NetworkListingController)
        {
            getController().unsubscribeFromBoundary();
            if (mControllerSubscription != null)
            {
                mControllerSubscription.unsubscribe();
                mControllerSubscription = null;
            }
        }
        super.onPause();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Releases the row-action and search subscriptions opened in onCreateView and in the menu
        // setup.
        if (mListActionSubscription != null)
        {
            mListActionSubscription.unsubscribe();
            mListActionSubscription = null;
        }
        if (mSearchSubscription != null)
        {
            mSearchSubscription.unsubscribe();
            mSearchSubscription = null;
        }
    }

    @Override
    public void onDestroy()
    {
        if (getController() != null && getController() instanceof NetworkListingController)
        {
            getController().unsubscribeFromBoundary();
        }
        super.onDestroy();
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer)
    {
        // The handler is shared through instance(). Each response reloads the list through
        // actionResponseObserver, and the subscription is replaced on every resume and dropped in
        // onPause.
        mActionSubscription = NetworkListingActionHandler.instance().subscribeToResponses(observer);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_network_listing_list, menu);
        MenuItem searchItem = menu.findItem(R.id.list_search);
        mListSearchView = (ListSearchView) MenuItemCompat.getActionView(searchItem);
        mListSearchView.setIconifiedByDefault(true);
        subscribeToSearchTextChanged(mListSearchView);

        mListSearchView.setOnCloseListener(new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose()
            {
                // Closing the search clears the stored query. Returning false lets SearchView
                // carry on with its own close handling.
                mStoredSearch = "";
                return false;
            }
        });

        // Puts the saved query back in the box without submitting it, and expands the view so the
        // text is visible.
        if (!TextUtils.isEmpty(mStoredSearch))
        {
            mListSearchView.setQuery(mStoredSearch, false);
            mListSearchView.setIconified(false);
        }
        MenuItem createListing = menu.findItem(R.id.createListing);
        createListing.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                startCreateWorkflow();
                return true;
            }
        });

        MenuItem mMarketListingMenuItem = menu.findItem(R.id.marketListing);
        mMarketListingMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                launchMarketListings();
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void launchMarketListings()
    {
        // Does nothing until an event is selected, because the intent needs that event's id.
        if (mSelectedEvent != null) {
            Intent intent = new Intent("com.lanrodex.action.MARKET_LISTING");
            intent.putExtra("EXTRA_EVENTID", mSelectedEvent.mEventId);
            intent.putExtra("EXTRA_MARKET_LISTING_MULTIDRAG", true);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The home button behaves like back: it leaves the selected event or finishes the
                // activity.
                handleBackPressed();
                break;
            case R.id.createListing:
                handled = startCreateWorkflow();
                break;
            // These report the item as handled without doing anything here; their behavior comes
            // from the action view and the click listener set in onCreateOptionsMenu.
            case R.id.list_search:
                break;
            case R.id.marketListing:
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(mStoredSearch))
        {
            outState.putString("BUNDLE_SEARCH", mStoredSearch);
        }

        // The position is saved only when both parts are set, which matches the check made when it
        // is read back.
        if (mIndex != null && mTop != null)
        {
            outState.putInt("LIST_POSITION_INDEX", mIndex);
            outState.putInt("LIST_POSITION_TOP", mTop);
        }

        // Requires the host to be an ActionBarActivity with a support action bar that has a title.
        outState.putString("BUNDLE_ACTION_BAR_TITLE", ((ActionBarActivity) getActivity()).getSupportActionBar().getTitle().toString());
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads only the listings, and clears the saved position so the list
        // starts at the top. In events mode it just stops the spinner.
        if (getController() == mController)
        {
            mTop = null;
            mIndex = null;
            super.onRefresh();
        }
        else
        {
            updateRefreshState(false);
        }
    }

    @Override
    protected void completed()
    {

    }

    @Override
    protected void error(Throwable throwable)
    {
        JLog.e(throwable);
    }

    @Override
    protected void next(Object data)
    {
        // A ScenarioException arrives as data, not as an error, and is skipped the same way as
        // null.
        if (data != null && !(data instanceof ScenarioException))
        {
            if (data instanceof List)
            {
                // The cast is chosen by the current controller: the events controller yields an
                // EventList and the listings controller a NetworkListingList.
                if (getController() == mEventsController)
                {
                    mObservableListView.setData(((EventList) data).toArray(new Event[((EventList) data).size()]), R.layout.wrapper_event_item, false);
                    // Restores the position only on the first event load after back, then clears
                    // the flag.
                    if (mBackPressed) {
                        mBackPressed = false;
                        restoreSavedEventListPosition();
                    }
                }
                else if (getController() == mController)
                {
                    mObservableListView.setData(((NetworkListingList) data).toArray(new NetworkListing[((NetworkListingList) data).size()]), R.layout.wrapper_network_listing_item, false);
                }
            }
        }
        // Runs for every emission, including null or skipped data, so the spinner always stops.
        updateRefreshState(false);
    }

    @Override
    protected void doControllerRequest()
    {
        // When no event is selected, the event id 0 is sent.
        int eventId = mSelectedEvent == null ? 0 : mSelectedEvent.getEventId();
        getController().setValues(mNetworkListingStatus, mStoredSearch, eventId, 0);
        getController().getData();
    }

    private Observer<ListItemAction> mListActionObserver = new Observer<ListItemAction>()
    {
        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            JLog.e(e);
        }

        @Override
        public void onNext(ListItemAction data)
        {
            if (data != null)
            {
                // Action 1 on a listing opens the workflow for that listing's id. On an event, it
                // switches the fragment to that event's listings.
                switch (data.getAction())
                {
                    case 1:
                        if (data.getData() instanceof NetworkListing)
                        {
                            Intent intent = new Intent("com.lanrodex.action.WORKFLOW");
                            intent.putExtra("EXTRA_NETWORK_LISTING_ID", ((NetworkListing) data.getData()).mNetworkListingId);
                            getActivity().startActivity(intent);
                        }
                        else if (data.getData() instanceof Event)
                        {
                            // Empties the list before the controller switch, so no event rows are
                            // left on screen while the listings load.
                            mObservableListView.setData(new NetworkListing[0], R.layout.wrapper_network_listing_item, true);
                            mSelectedEvent = ((Event) data.getData());
                            mSelectedEventVenueName = mSelectedEvent.getEventName();
                            eventSelected();
                            // Rebuilds the menu, so that onPrepareOptionsMenu hides search and
                            // shows the market listing item.
                            getActivity().supportInvalidateOptionsMenu();
                        }
                        break;
                    // Action 3 on a listing opens the action dialog with options built from the
                    // listing's flags, and saves the scroll position for the return.
                    case 3:
                        if (data.getData() instanceof NetworkListing)
                        {
                            NetworkListingActionDialog dialog = new NetworkListingActionDialog();
                            dialog.setData(buildDialogKeyValues((NetworkListing) data.getData()));
                            dialog.setNetworkListing((NetworkListing) data.getData());
                            dialog.show(getFragmentManager(), TAG);
                            storeListPosition();
                        }
                        break;
                }
            }
        }
    };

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
                JLog.e(e);
            }

            @Override
            public void onNext(Response data)
            {
                // After any action response the list reloads with source LOCAL.
                getController().setRequestSource(RequestSource.LOCAL);
                doControllerRequest();
            }
        };
    }

    private KeyValuePairList buildDialogKeyValues(NetworkListing data)
    {
        KeyValuePairList result = new KeyValuePairList();

        // Listings that are published or cannot be published get edit options, one for each flag
        // that is set, and this list can be empty. Any other listing gets only Publish. Example:
        // published, with canEditPrice and canUnpublish true and canEditQty false, gives Pricing
        // and Unpublish.
        if (data.mIsPublished || !data.mCanPublish)
        {
            if (data.mCanEditPrice)
            {
                result.add(new KeyValuePair(Integer.valueOf(Constants.DIALOG_KEY_PRICING), getActivity().getString(R.string.pricing)));
            }
            if (data.mCanEditQty)
            {
                result.add(new KeyValuePair(Integer.valueOf(Constants.DIALOG_KEY_QUANTITY), getActivity().getString(R.string.quantity)));
            }
            if (data.mCanUnpublish)
            {
                result.add(new KeyValuePair(Integer.valueOf(Constants.DIALOG_KEY_UNPUBLISH), getActivity().getString(R.string.unpublish)));
            }
        }
        else
        {
            result.add(new KeyValuePair(Integer.valueOf(Constants.DIALOG_KEY_PUBLISH), getActivity().getString(R.string.publish)));
        }

        return result;
    }

    private void closeSearchView()
    {
        // The flag is set before the query is cleared, so that if the view emits the empty query,
        // searchObserver skips that one emission and resets the flag.
        mPreventSearchRequest = true;
        if (mListSearchView != null)
        {
            mListSearchView.setQuery("", false);
            mListSearchView.setIconified(true);
            mListSearchView.clearFocus();
        }
    }

    private void doControllerChange()
    {
        // Drops the stream of the old controller. Callers change mSelectedEvent first, so
        // getObservable then binds to the controller getController now returns.
        if (mControllerSubscription != null)
        {
            mControllerSubscription.unsubscribe();
            mControllerSubscription = null;
        }

        getObservable();

        getController().setRequestSource(RequestSource.LOCAL);
    }

    private void eventSelected()
    {
        // Order: save the event list position and search text, set the title, close the search,
        // switch controller, then request that event's listings.
        saveEventListPosition();
        mStoredListingSearch = mStoredSearch;
        if (!TextUtils.isEmpty(mSelectedEventVenueName))
        {
            ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(mSelectedEventVenueName);
        }
        storeListPosition();

        closeSearchView();
        doControllerChange();
        doControllerRequest();
    }

    private void saveEventListPosition()
    {
        mEventPosition = mObservableListView.getListView().getFirstVisiblePosition();
        View firstChild = mObservableListView.getListView().getChildAt(0);
        mEventTop = firstChild != null ? firstChild.getTop() : 0;
    }

    private void restoreSavedEventListPosition()
    {
        // Applies the values saved by saveEventListPosition; the callback ignores its argument and
        // reads the fields.
        Observable.just(mEventPosition, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>()
                {
                    @Override
                    public void call(Integer position)
                    {
                        mObservableListView.getListView().setSelectionFromTop(mEventPosition, mEventTop);
                    }
                });

    }

    private void handleBackPressed()
    {
        // In drill-down mode back returns to the events. It clears the rows, restores the title,
        // marks mBackPressed, switches controller, rebuilds the menu, restores the earlier search
        // and reloads. Otherwise it finishes the activity.
        if (mSelectedEvent != null)
        {
            mObservableListView.setData(new Event[0], R.layout.wrapper_event_item, true);
            if (mStatusLabel != null)
            {
                setActionBarTitle(mStatusLabel);
            }
            JLog.w(NetworkListingListFragment.TAG, "Setting mBackPressed to True");
            mBackPressed = true;
            mSelectedEvent = null;
            doControllerChange();
            getActivity().supportInvalidateOptionsMenu();
            if (!TextUtils.isEmpty(mStoredListingSearch))
            {
                mStoredSearch = mStoredListingSearch;
                mListSearchView.setQuery(mStoredSearch, false);
                mListSearchView.setIconified(false);
            }
            doControllerRequest();
        }
        else
        {
            getActivity().finish();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        JLog.w(NetworkListingListFragment.TAG, "onPrepareOptionsMenu");

        MenuItem mMarketListingMenuItem = menu.findItem(R.id.marketListing);
        super.onPrepareOptionsMenu(menu);

        // In event mode the search view is hidden and the market listing item shown. Otherwise the
        // reverse happens, and the search stream is subscribed again.
        if (mSelectedEvent != null) {
            JLog.w(NetworkListingListFragment.TAG, "onPrepareOptionsMenu.mSelectedEvent != null ");
            mListSearchView.setVisibility(View.GONE);
            mMarketListingMenuItem.setVisible(true);
        } else {
            JLog.w(NetworkListingListFragment.TAG, "onPrepareOptionsMenu.mSelectedEvent == null ");
            mListSearchView.setVisibility(View.VISIBLE);
            subscribeToSearchTextChanged(mListSearchView);

            mMarketListingMenuItem.setVisible(false);

        }
    }

    private void scrollToSavedPosition()
    {
        if (mObservableListView.getListView() != null && mIndex != null && mTop != null)
        {
            // Posting defers the scroll until the list has laid out its rows.
            mObservableListView.getListView().post(new Runnable()
            {
                @Override
                public void run()
                {
                    mObservableListView.getListView().setSelectionFromTop(mIndex, mTop);
                }
            });
        }
    }

    private void scrollToTop()
    {
        if (mObservableListView.getListView() != null)
        {
            mObservableListView.getListView().post(new Runnable()
            {
                @Override
                public void run()
                {
                    mObservableListView.getListView().setSelectionFromTop(0, 0);
                }
            });
        }
    }

    private void setActionBarTitle(String title)
    {
        if (getActivity() instanceof ActionBarActivity)
        {
            if (((ActionBarActivity) getActivity()).getSupportActionBar() != null)
            {
                ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
    }

    private void setViewData(Object data)
    {
        if (mObservableListView.getListView() != null)
        {
            if (data instanceof EventList || data instanceof VenueList)
            {
                scrollToSavedPosition();
            }
            else
            {
                scrollToTop();
            }
        }
    }

    private boolean startCreateWorkflow()
    {
        Intent intent = new Intent("com.lanrodex.action.WORKFLOW");

        // Without a selected event, the workflow starts with no extras. Venue fields and start
        // date are added only when they are present.
        if (mSelectedEvent != null)
        {
            intent.putExtra("EXTRA_EVENTID", mSelectedEvent.getEventId());
            intent.putExtra("EXTRA_EVENT_NAME", mSelectedEvent.getEventName());
            if (mSelectedEvent.getVenue() != null)
            {
                intent.putExtra("EXTRA_VENUE_NAME", mSelectedEvent.getVenue().mName);
                intent.putExtra("EXTRA_VENUE_CITY", mSelectedEvent.getVenue().mCity);
                intent.putExtra("EXTRA_VENUE_COUNTRY_NAME", mSelectedEvent.getVenue().mCountryName);
            }
            if(mSelectedEvent.getEventStartDate() != null)
            {
                // The start date is passed as the value of getTime().
                intent.putExtra("EXTRA_EVENT_START_DATE", mSelectedEvent.getEventStartDate().getTime());
            }
        }
        getActivity().startActivity(intent);
        return true;
    }

    private void storeListPosition()
    {
        // Stores the first visible index and the offset of the first child's top edge, using 0
        // when the list has no children. Example: item 12 first, with its top 30 px above the
        // edge, gives mIndex 12 and mTop -30.
        mIndex = mObservableListView.getListView().getFirstVisiblePosition();
        View firstChild = mObservableListView.getListView().getChildAt(0);
        mTop = firstChild != null ? firstChild.getTop() : 0;
    }

    private void subscribeKeyObserver()
    {
        ((KeyOverrideObservable) getActivity()).getKeySubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mKeyEventObserver);

        ((KeyOverrideObservable) getActivity()).addKeyObserver(mLayout.getId());
    }

    /**
     * Only affects what happens in drill-down mode.
     */
    private Observer<KeyEvent> mKeyEventObserver = new Observer<KeyEvent>()
    {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
        }

        @Override
        public void onNext(KeyEvent data)
        {
            // In drill-down mode the key works as back and is reported as handled. Otherwise false
            // is passed so the activity deals with the key itself.
            if (mSelectedEvent != null)
            {
                handleBackPressed();
                ((KeyOverrideObservable) getActivity()).keyOverrideHandled(data, true);
            }
            else
            {
                ((KeyOverrideObservable) getActivity()).keyOverrideHandled(data, false);
            }
        }
    };

    private void subscribeToListActions()
    {
        // Drops any earlier subscription, so a re-created view of the retained fragment does not
        // leave two observers delivering the same row action.
        if (mListActionSubscription != null)
        {
            mListActionSubscription.unsubscribe();
        }
        mListActionSubscription = mObservableListView.subscribeToListActions(mListActionObserver);
    }

    private Observer<String> searchObserver = new Observer<String>()
    {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            JLog.e(e);
        }

        @Override
        public void onNext(String query)
        {
            // Each query is stored and reloads the list with source LOCAL, unless the one-shot
            // flag is set; in that case it is only cleared.
            if (!mPreventSearchRequest)
            {
                mStoredSearch = query;
                getController().setRequestSource(RequestSource.LOCAL);
                doControllerRequest();
            }
            else
            {
                mPreventSearchRequest = false;
            }
        }
    };

    private void subscribeToSearchTextChanged(ListSearchView searchView)
    {
        // searchView is null until the menu has been inflated, and then nothing is subscribed.
        if (searchView != null)
        {
            mSearchSubscription = searchView.subscribeSearchObserver(searchObserver);
        }
    }
}
