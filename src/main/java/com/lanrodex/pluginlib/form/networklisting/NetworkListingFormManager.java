/*
 * Drives a form that creates or edits one network ticket listing, keeping a NetworkListing model
 * in step with per-field FormItemLabelMeta entries and sending requests through injected
 * scenarios. addFormItems registers the fields; each field's done action either writes into the
 * local listing (create mode, sent as a whole by doneActionClickForm) or sends a one-field update
 * at once (edit mode). Choosing an event emits on an internal subject that fetches listing
 * constraints, and these shape the fields; in create mode seller preferences then fill defaults.
 * Scenario results arrive on io-thread observers that update the listing and fields and emit
 * scenario keys on the error and success subjects. finish unsubscribes everything.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.form.EditableFormManager;
import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.InputTypeResource;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.Validator;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.CurrencyEntity;
import com.lanrodex.pluginlib.model.ETicketType;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.KeyValuePairList;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.presenter.EventHeaderPanelPresenter;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.catalog.CatalogEventsBySearchRequest;
import com.lanrodex.pluginlib.request.vam.ListingConstraintsRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingByIdRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingCreateRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingDeleteRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequestV2;
import com.lanrodex.pluginlib.request.vam.NetworkListingUpdateRequest;
import com.lanrodex.pluginlib.request.vam.SellerPreferencesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.NumberUtils;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.EventHeaderPanelViewModel;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Holds one listing at a time in mNetworkListing; the observers below run on the io scheduler and
 * write to the same fields and form items that the caller's methods use.
 */
public class NetworkListingFormManager implements EditableFormManager {

    /**
     * Scenario keys: each names a slot in subscriptions and is also the integer pushed on
     * mErrorObservable or mRequestSuccessObservable, so listeners can tell which request finished.
     */
    public final static int EVENTS_SCENARIO = 1;
    public final static int CONSTRAINTS_SCENARIO = 2;
    public final static int PREFERENCES_SCENARIO = 3;
    public final static int REVALUE_SCENARIO = 4;
    public final static int CREATE_LISTING_SCENARIO = 5;
    public final static int LISTING_BY_ID_SCENARIO = 6;
    public final static int UPDATE_LISTING_SCENARIO = 7;
    public final static int DELETE_LISTING_SCENARIO = 8;

    private static final String TAG = "NETWORK LISTING MANAGER";

    /**
     * Read only through getUpdateKeyForTask; a TaskKey that has no entry here is sent with update
     * key 0.
     */
    private static final Map<TaskKey, Integer> UPDATE_MAP = new HashMap<TaskKey, Integer>();

    // maps form fields to the value keys of the listing update request
    static {
        UPDATE_MAP.put(TaskKey.CURRENCY, GlobalConstants.NETWORK_LISTING_UPDATE_CURRENCY);
        UPDATE_MAP.put(TaskKey.MAX_DISPLAY_QUANTITY, GlobalConstants.NETWORK_LISTING_UPDATE_MAX_DISPLAY_QTY);
        UPDATE_MAP.put(TaskKey.FACE_VALUE, GlobalConstants.NETWORK_LISTING_UPDATE_FACE_VALUE);
        UPDATE_MAP.put(TaskKey.QUANTITY, GlobalConstants.NETWORK_LISTING_UPDATE_QUANTITY);
        UPDATE_MAP.put(TaskKey.COST, GlobalConstants.NETWORK_LISTING_UPDATE_COST);
        UPDATE_MAP.put(TaskKey.LISTING_NOTES, GlobalConstants.NETWORK_LISTING_UPDATE_NOTES);
        UPDATE_MAP.put(TaskKey.PUBLISH_OPTIN, GlobalConstants.NETWORK_LISTING_UPDATE_PUBLISHED);
        UPDATE_MAP.put(TaskKey.LMS_OPTIN, GlobalConstants.NETWORK_LISTING_UPDATE_LMS_STATE);
        UPDATE_MAP.put(TaskKey.SECTION, GlobalConstants.NETWORK_LISTING_UPDATE_SECTION);
        UPDATE_MAP.put(TaskKey.ROW, GlobalConstants.NETWORK_LISTING_UPDATE_ROW);
        UPDATE_MAP.put(TaskKey.SEAT, GlobalConstants.NETWORK_LISTING_UPDATE_SEAT);
        UPDATE_MAP.put(TaskKey.PROCEEDS, GlobalConstants.NETWORK_LISTING_UPDATE_PROCEEDS);
        UPDATE_MAP.put(TaskKey.WEBSITE_PRICE, GlobalConstants.NETWORK_LISTING_UPDATE_WEBSITE_PRICE);
        UPDATE_MAP.put(TaskKey.SPLITS, GlobalConstants.NETWORK_LISTING_UPDATE_SPLIT);
        UPDATE_MAP.put(TaskKey.TICKET_LOCATION_ADDRESS, GlobalConstants.NETWORK_LISTING_UPDATE_TICKET_LOCATION_ADDRESS);
        UPDATE_MAP.put(TaskKey.TICKET_TYPE, GlobalConstants.NETWORK_LISTING_UPDATE_E_TICKET_TYPE);
        UPDATE_MAP.put(TaskKey.MAX_DISPLAY_QUANTITY, GlobalConstants.NETWORK_LISTING_UPDATE_MAX_DISPLAY_QTY);
        UPDATE_MAP.put(TaskKey.SEATING, GlobalConstants.NETWORK_LISTING_UPDATE_SEATING);
    }

    /**
     * Random id without dashes, made in create mode and set as the listing id so
     * handleListingCreated can pick the new listing out of the returned list.
     */
    private String mGuid;

    /**
     * Sent in create and update requests; setNetworkListingId, setNetworkListing,
     * handleListingCreated and the update observer replace the whole object, so other code should
     * not keep its own reference.
     */
    private NetworkListing mNetworkListing;

    private Event mEvent;

    /**
     * Set when an EventHeaderPanelViewModel passes through addFormItems; stays null until then.
     */
    private EventHeaderPanelPresenter mEventPresenter;

    /**
     * Taken only from the first non-null constraints result, since setConstraint ignores later
     * ones; resume reads null as "no constraints yet" and disables every field.
     */
    private Constraint mConstraint;

    /**
     * At most one subscription per scenario key; callScenario replaces or reuses the entry, and
     * several observers unsubscribe their own key once they have a result.
     */
    private Map<Integer, Subscription> subscriptions = new HashMap<Integer, Subscription>();
    /**
     * Subscription to mPreferencesSubject; getSellerPreferences and getUpdateNetworkListing drop
     * it, so after that a switch to create mode no longer loads preferences.
     */
    private Subscription mPreferencesSubscription;

    /**
     * Per-field metadata keyed by TaskKey; setConstraint and resume reassign this map from the
     * constraint parser, so look entries up again rather than holding on to them.
     */
    private Map<TaskKey, FormItemLabelMeta> mFormItemMap = new HashMap<TaskKey, FormItemLabelMeta>();

    /**
     * Emits the scenario key of a request that failed, such as CONSTRAINTS_SCENARIO or
     * DELETE_LISTING_SCENARIO.
     */
    private PublishSubject<Integer> mErrorObservable = PublishSubject.create();

    /**
     * Emits the scenario key of a request that succeeded, such as CREATE_LISTING_SCENARIO after a
     * listing is created.
     */
    private PublishSubject<Integer> mRequestSuccessObservable = PublishSubject.create();

    /**
     * Injected by the full constructor; the no-argument constructor leaves all eight null.
     */
    protected CoreObservableScenario mEventsScenario;
    protected CoreObservableScenario mConstraintsScenario;
    protected CoreObservableScenario mSellerPreferencesScenario;
    protected CoreObservableScenario mPriceRevalueScenario;
    protected CoreObservableScenario mCreateListingScenario;
    protected CoreObservableScenario mListingByIdScenario;
    protected CoreObservableScenario mUpdateListingScenario;
    protected CoreObservableScenario mDeleteListingScenario;

    /**
     * The full constructor always sets a NetworkListingValidator, and isValidForm casts back to
     * that type.
     */
    private Validator mValidator;

    /**
     * Starts at 0; setFormMode acts only when the mode actually changes.
     */
    private int mFormMode;

    /**
     * setEvent pushes each new event here; the subscriber requests constraints for events with a
     * positive id.
     */
    private PublishSubject<Event> mEventSubject;

    /**
     * Receives the form mode; only MODE_CREATE starts a seller preferences request.
     */
    private PublishSubject<Integer> mPreferencesSubject;

    /**
     * getConstraintsForEvent unsubscribes this after sending its request, so only the first event
     * with a positive id triggers a constraints fetch.
     */
    private Subscription mEventSubscription;

    private String mTempQuery;

    /**
     * Keeps the first preferences result; later results are ignored by both the observer and
     * setUserPreferences.
     */
    private SellerPreferencesEntity mUserPreferences;

    /**
     * Mirrors the listing's section, row and seats; in edit mode it is sent as the value of one
     * combined SEATING update.
     */
    private SeatingModel mSeatingModel;

    private StringResource mStringResource;

    private LayoutResource mLayoutResource;

    private InputTypeResource mInputTypeResource;

    /**
     * The most recently built editable view; eventQueryObserver writes search results into it, so
     * a view must have been built before a search result arrives.
     */
    private EditableView mEditableView;

    /**
     * Only wires the event subject; the preferences subject, seating model, validator, resources
     * and scenarios stay null unless the full constructor sets them.
     */
    public NetworkListingFormManager() {
        createEventSubject();
    }

    public NetworkListingFormManager(CoreObservableScenario eventsScenario,
                                     CoreObservableScenario constraintsScenario,
                                     CoreObservableScenario preferencesScenario,
                                     CoreObservableScenario priceRevalueScenario,
                                     CoreObservableScenario createListingScenario,
                                     CoreObservableScenario listingById,
                                     CoreObservableScenario updateListing,
                                     CoreObservableScenario deleteListing,
                                     StringResource stringResource,
                                     LayoutResource layoutResource,
                                     InputTypeResource inputTypeResource) {
        // Runs the no-argument constructor first so the event subject exists before anything else
        // is set.
        this();

        mConstraintsScenario = constraintsScenario;
        mCreateListingScenario = createListingScenario;
        mEventsScenario = eventsScenario;
        mSellerPreferencesScenario = preferencesScenario;
        mPriceRevalueScenario = priceRevalueScenario;
        mListingByIdScenario = listingById;
        mUpdateListingScenario = updateListing;
        mDeleteListingScenario = deleteListing;

        mStringResource = stringResource;
        mLayoutResource = layoutResource;
        mInputTypeResource = inputTypeResource;

        // Must exist before setFormMode(MODE_CREATE), which emits the mode on this subject.
        createPreferencesSubject();

        mSeatingModel = new SeatingModel();
        mValidator = new NetworkListingValidator();

    }

    /**
     * A FormItemViewModel must carry a TaskKey tag and a FormItemPresenter, or the casts throw
     * ClassCastException; a second item with the same key replaces the first. Other view model
     * types are ignored.
     */
    @Override
    public void addFormItems(ViewModel... viewModels) {
        for (ViewModel model : viewModels) {
            if (model instanceof FormItemViewModel) {
                JLog.w(TAG, "addFormItems: " + model.toString());
                mFormItemMap.put((TaskKey) model.getViewTag(), ((FormItemPresenter) model.getPresenter()).getFormItemMeta());
            } else if (model instanceof EventHeaderPanelViewModel) {
                mEventPresenter = ((EventHeaderPanelPresenter) model.getPresenter());
            }
        }
    }

    /**
     * Called when the user finishes one field; in edit mode the change goes straight to the
     * server, in create mode it is only stored in the local listing.
     */
    @Override
    public void doneActionClickEditable(TaskKey taskKey, Object value) {

        // A null value falls back to the value already stored for that field, so the key must have
        // a registered form item.
        if (value == null) {
            value = mFormItemMap.get(taskKey).getValue();
        }

        JLog.w(TAG, "doneActionClickEditable for TaskKey: " + taskKey);

        // Rows depend on the section, so a section change clears the row in the model and on
        // screen, then loads the row rules for the new section; for example picking section "101"
        // empties the row and may make it required.
        if (taskKey == TaskKey.SECTION) {
            mNetworkListing.mRow = "";
            updateFormItem(TaskKey.ROW, "", "");
            updateRowConstraints((String) value);
        }

        if (mFormMode == MODE_EDIT) {
            // Section, row and seat edits are folded into one SEATING update that carries the
            // whole seating model instead of the single field.
            if (isSeatingUpdate(taskKey, value)) {

                // When the new section requires a row, nothing is sent yet; getNextAction moves
                // the user to ROW, and finishing the row then sends the combined seating update.
                if (taskKey == TaskKey.SECTION) {
                    if (mFormItemMap.get(TaskKey.ROW).getConstraints() != null && mFormItemMap.get(TaskKey.ROW).getConstraints().isRequired()) {
                        return; //don't call update on section since row is required
                    }
                }
                taskKey = TaskKey.SEATING;
                value = mSeatingModel;
            }

            JLog.w(TAG, "doneActionClickEditable - update: " + taskKey);
            // Listing notes are sent as the list of their integer note ids, not as key-value
            // pairs.
            getUpdateNetworkListing(taskKey, taskKey == TaskKey.LISTING_NOTES ?
                    parseListingNotesValue(value) : value);
        } else {
            JLog.w(TAG, "doneActionClickEditable - CREATE");
            // In create mode an Event value picks the listing's event, which starts the
            // constraints fetch; every other value is copied into the local listing.
            if (value instanceof Event) {
                setEvent((Event) value);
            } else {
                updateCreatedListing(taskKey, value);
            }
        }
    }

    /**
     * In create mode the whole local listing is sent as one create request; in edit mode this only
     * logs, as each field was already sent when it was edited.
     */
    @Override
    public void doneActionClickForm() {

        JLog.w(TAG, "doneActionClickForm");
        if (mFormMode == MODE_EDIT) {
            JLog.w(TAG, "doneActionClickEditable - update");
        } else {
            JLog.w(TAG, "doneActionClickEditable - CREATE");
            getCreateListingRequest();
        }
    }

    @Override
    public boolean canDeleteListing() {
        // Returns false when no listing is loaded, otherwise the listing's own delete permission.
        return mNetworkListing != null ? mNetworkListing.mCanDelete : false;
    }

    /**
     * Needs a loaded listing with an id; success or failure is reported on the subjects with
     * DELETE_LISTING_SCENARIO.
     */
    public void deleteListing() {
        JLog.w(TAG, "deleteListing: " + mNetworkListing.mNetworkListingId);
        AuthRequest request = new NetworkListingDeleteRequest(mNetworkListing.mNetworkListingId);
        callScenario(DELETE_LISTING_SCENARIO, RequestSource.REMOTE, request, mDeleteListingScenario, deleteNetworkListingObserver);

    }

    @Override
    public void finish() {
        JLog.w(TAG, "finish: ");
        // Stops the event and preferences subjects and every scenario subscription; no results are
        // handled after this.
        unsubscribeAllSubscriptions();
    }

    @Override
    public boolean isValidForm() {
        // Fields without a registered form item pass a null constraint to the validator.
        return ((NetworkListingValidator) mValidator).validate(mNetworkListing,
                getFormItemConstraint(TaskKey.WEBSITE_PRICE), getFormItemConstraint(TaskKey.QUANTITY),
                getFormItemConstraint(TaskKey.SECTION), getFormItemConstraint(TaskKey.ROW), getFormItemConstraint(TaskKey.SEAT),
                getFormItemConstraint(TaskKey.SPLITS), getFormItemConstraint(TaskKey.LISTING_NOTES), getFormItemConstraint(TaskKey.LMS_OPTIN));
    }

    @Override
    public TaskKey getNextAction(TaskKey key) {

        // Only a finished SECTION whose row is now required leads on to ROW; for any other key
        // null means there is no follow-up field.
        if (key == TaskKey.SECTION) {
            if (mFormItemMap.get(TaskKey.ROW).getConstraints() != null && mFormItemMap.get(TaskKey.ROW).getConstraints().isRequired()) {
                return TaskKey.ROW;
            }
        }
        return null;
    }

    @Override
    public EditableView getEditableView(TaskKey key) {

        EditableView view = null;

        // Returns null for a null key and for WEBSITE_PRICE and PROCEEDS; any other key gets a
        // freshly built view from its form item, remembered in mEditableView.
        if (key == null || (key != TaskKey.WEBSITE_PRICE && key != TaskKey.PROCEEDS)) {
            if (key != null) {
                JLog.w(TAG, "getEditableView - task key is not null: " + key);
                EditableViewBuilder viewBuilder = new EditableViewBuilder(mStringResource, mLayoutResource, mInputTypeResource);

                mEditableView = viewBuilder.build(key, mFormItemMap.get(key));

                view = mEditableView;
            } else {
                JLog.w(TAG, "getEditableView - task key is null");
            }
        }
        return view;
    }

    @Override
    public Observable<Integer> getErrorObservable() {
        return mErrorObservable;
    }

    @Override
    public Observable<Integer> getReqestSuccessObservable() {
        return mRequestSuccessObservable;
    }

    @Override
    public int getFormMode() {
        return mFormMode;
    }

    public NetworkListing getNetworkListing() {
        return mNetworkListing;
    }

    public void setEvent(Event event) {
        // Ignores null and an event equal to the current one, so picking the same event again does
        // not refetch constraints.
        if (event != null && !event.equals(mEvent)) {
            mEvent = event;
            JLog.w(TAG, "event updated: " + event);
            if (mNetworkListing == null) {
                mNetworkListing = new NetworkListing();
            }
            mNetworkListing.mEvent = mEvent;

            // The subject subscriber requests constraints on the io thread; the event search
            // subscription is then dropped since the event is chosen.
            mEventSubject.onNext(mEvent);
            if (mEventPresenter != null) {
                mEventPresenter.setEvent(mEvent);
            }

            unsubscribe(subscriptions.get(EVENTS_SCENARIO));
        }
    }

    public Event getEvent() {
        return mEvent;
    }

    /**
     * The query is stored and a search started at once; see getEventListBySearchQuery for the
     * length rule.
     */
    public void setEventSearchQuery(String eventSearchQuery) {
        JLog.w(TAG, "eventSearchQuery: " + eventSearchQuery);
        mTempQuery = eventSearchQuery;
        getEventListBySearchQuery(eventSearchQuery);
    }

    @Override
    public void setFormMode(int mode) {
        JLog.w(TAG, "setFormMode: " + mode);
        // Setting the same mode twice does nothing, so a second setFormMode(MODE_CREATE) does not
        // make a new GUID.
        if (mode != mFormMode) {
            mFormMode = mode;
            if (mFormMode == MODE_CREATE) {
                if (mNetworkListing == null) {
                    mNetworkListing = new NetworkListing();
                }
                // Entering create mode ensures a listing exists, starts the preferences fetch
                // through the subject, and gives the listing a fresh id.
                mPreferencesSubject.onNext(mFormMode);
                generateGUID();
            }
        }
    }

    /**
     * Call setFormMode(MODE_EDIT) first: the load by id is only started when the mode is already
     * edit. An existing listing is expected to have a non-null id for the comparison.
     */
    public void setNetworkListingId(String id) {
        JLog.w(TAG, "setNetworkListingId: " + id);

        // A listing with the same id is kept as is; any other id starts from an empty listing
        // holding just that id.
        if (mNetworkListing == null || !mNetworkListing.mNetworkListingId.equals(id)) {
            mNetworkListing = new NetworkListing();
            mNetworkListing.mNetworkListingId = id;
            if (mFormMode == MODE_EDIT) {
                getNetworkListingById(mNetworkListing.mNetworkListingId);
            }
        }
    }

    /**
     * Stores a new website price and/or proceeds on the form items and the listing. In create mode
     * only the shown values are refreshed; in edit mode one update is sent, for proceeds when
     * given, else for website price.
     */
    public void setPriceRevalueResult(BigDecimal websiteVal, String website, BigDecimal proceedsVal, String proceeds) {
        if (websiteVal != null) {
            mFormItemMap.get(TaskKey.WEBSITE_PRICE).setValue(websiteVal);
            mNetworkListing.mWebsitePriceVal = websiteVal;
            mNetworkListing.mWebsitePrice = website;
        }

        if (proceedsVal != null) {
            mFormItemMap.get(TaskKey.PROCEEDS).setValue(proceedsVal);
            mNetworkListing.mProceedsVal = proceedsVal;
            mNetworkListing.mProceeds = proceeds;
        }

        if (mFormMode == MODE_CREATE) {
            if (websiteVal != null) {
                mFormItemMap.get(TaskKey.WEBSITE_PRICE).setFormDisplayValue(website);
                mFormItemMap.get(TaskKey.WEBSITE_PRICE).getUpdateObservable().onNext(FormItemLabelMeta.DISPLAY_VALUE);
            }

            if (proceedsVal != null) {
                mFormItemMap.get(TaskKey.PROCEEDS).setFormDisplayValue(proceeds);
                mFormItemMap.get(TaskKey.PROCEEDS).getUpdateObservable().onNext(FormItemLabelMeta.DISPLAY_VALUE);
            }
        } else {
            getUpdateNetworkListing(proceedsVal == null ? TaskKey.WEBSITE_PRICE : TaskKey.PROCEEDS, (proceedsVal != null ? proceedsVal : websiteVal));
        }

        // With only a website price, proceeds are then revalued from it; for example websiteVal
        // 100 sends website price "100.0" and waits for proceeds in priceRevalueObserver.
        if (proceedsVal == null) {
            getPriceRevalueRequest(TaskKey.PROCEEDS);
        }
    }

    @Override
    public void start() {
        JLog.w(TAG, "start: ");

        // Each registered item gets its label and a LABEL notification so its view redraws.
        if (mFormItemMap != null && mFormItemMap.values().size() > 0) {
            for (FormItemLabelMeta item : mFormItemMap.values()) {
                setLabelForItem(item);
            }
        }
    }

    /**
     * Rebuilds the form after the view comes back: labels, event header, constraints, listing
     * values, row rules, LMS visibility and edit permissions, in that order. Needs a listing,
     * which setFormMode or setNetworkListingId provide.
     */
    @Override
    public void resume() {
        JLog.w(TAG, "Resume");
        JLog.w(TAG, "NetworkListing: " + mNetworkListing);

        start();

        if (mNetworkListing.mEvent != null) {
            mEventPresenter.setEvent(mNetworkListing.mEvent);
        }

        // Re-applying the stored constraint lets new form items pick up rules that arrived while
        // the view was away.
        if (mConstraint != null) {
            mFormItemMap = new ListingConstraintParser().parse(mFormItemMap, mConstraint);
        }
        setValuesFromNetworkListing();

        if (!Utils.isNullOrEmpty(mNetworkListing.mSection)) {
            updateRowConstraints(mNetworkListing.mSection);
        }

        updateLMSStateVisibility();

        if (getFormMode() == MODE_EDIT) {
            updateEnabledStateFromNetworkListing();
        }

        // With no constraints loaded yet every field is disabled; setConstraint later fills the
        // rules in.
        if (mConstraint == null) {
            updateEnabledStateAllFields(false);
        }
    }

    /**
     * Sends request through scenario and routes its responses to observer on the io scheduler,
     * storing the subscription under scenarioKey.
     */
    protected void callScenario(int scenarioKey, RequestSource source, AuthRequest request, CoreObservableScenario scenario, Observer observer) {

        request.setSource(source);

        // Simple scenarios build a new observable per request, so any live subscription for this
        // key is cancelled and replaced, and only the latest request is observed.
        if (scenario instanceof BaseSimpleObservableScenario) {

            JLog.w(TAG, "instance of simple scenario");
            if (subscriptions.get(scenarioKey) != null && !subscriptions.get(scenarioKey).isUnsubscribed()) {
                unsubscribe(subscriptions.get(scenarioKey));
            }

            Subscription subscription = ((BaseSimpleObservableScenario) scenario)
                    .setObservableRequest(request).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(observer);

            subscriptions.put(scenarioKey, subscription);
        } else {
            // Other scenarios share one response stream: it is subscribed once while no live
            // subscription exists, and each request is then handed over through setRequest after
            // the observer is attached.
            if (!subscriptions.containsKey(scenarioKey) ||
                    subscriptions.get(scenarioKey).isUnsubscribed()) {

                JLog.w(TAG, "subscribing to observable: " + scenario.toString());

                Observable<Response> subscriptionObservable = scenario.getSubscriptionObservable();
                Subscription subscription = subscriptionObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(observer);

                subscriptions.put(scenarioKey, subscription);
            }

            scenario.setRequest(request);
        }
    }

    /**
     * After sending the request, the event subject subscription is dropped so later event choices
     * do not fetch constraints again.
     */
    protected void getConstraintsForEvent(int eventId) {
        JLog.w(TAG, "getConstraints: ");
        AuthRequest request = new ListingConstraintsRequest(eventId);
        callScenario(CONSTRAINTS_SCENARIO, RequestSource.REMOTE, request, mConstraintsScenario, constraintObserver);
        unsubscribe(mEventSubscription);
    }

    protected void getCreateListingRequest() {
        JLog.w(TAG, "getCreateListing: " + mNetworkListing);
        AuthRequest request = new NetworkListingCreateRequest(mNetworkListing);
        callScenario(CREATE_LISTING_SCENARIO, RequestSource.REMOTE, request, mCreateListingScenario, createListingObserver);
    }

    protected void getEventListBySearchQuery(String query) {
        JLog.w(TAG, "getEventSearch: " + query);

        // Any search still running is cancelled, both the subscription and the scenario, so late
        // results of an older query are not shown.
        if (subscriptions.get(EVENTS_SCENARIO) != null && !subscriptions.get(EVENTS_SCENARIO).isUnsubscribed()) {
            subscriptions.get(EVENTS_SCENARIO).unsubscribe();
            mEventsScenario.cancel();
        }

        // Queries need at least two characters: "a" only cancels the previous search, "ab" sends a
        // new one.
        if (query != null && query.length() > 1) {
            AuthRequest request = new CatalogEventsBySearchRequest(query);
            callScenario(EVENTS_SCENARIO, RequestSource.REFRESH, request, mEventsScenario, eventQueryObserver);
        }
    }

    /**
     * Reads the listing from the local source; networkListingByIdObserver then installs it.
     */
    protected void getNetworkListingById(String id) {
        JLog.w(TAG, "getNetworkListingById: " + id);
        AuthRequest request = new NetworkListingByIdRequest(id);
        callScenario(LISTING_BY_ID_SCENARIO, RequestSource.LOCAL, request, mListingByIdScenario, networkListingByIdObserver);
    }

    /**
     * Does nothing until at least one of website price or proceeds is known; buildRevalueRequest
     * can still decline with null.
     */
    protected void getPriceRevalueRequest(TaskKey taskKey) {

        if (mNetworkListing.mProceedsVal != null || mNetworkListing.mWebsitePriceVal != null) {
            NetworkListingRevalueRequest request = buildRevalueRequest(taskKey);
            JLog.w(TAG, "getPriceRevalue: ");
            if (request != null) {
                callScenario(REVALUE_SCENARIO, RequestSource.REMOTE, request, mPriceRevalueScenario, priceRevalueObserver);
            }
        }
    }

    /**
     * Reads preferences from the local source, then drops the preferences subject subscription so
     * this runs at most once through the subject.
     */
    protected void getSellerPreferences() {
        JLog.w(TAG, "getSellerPreferences: ");
        AuthRequest request = new SellerPreferencesRequest();
        callScenario(PREFERENCES_SCENARIO, RequestSource.LOCAL, request, mSellerPreferencesScenario, preferencesObserver);
        unsubscribe(mPreferencesSubscription);
    }

    /**
     * Only acts in edit mode; sends a one-entry value map from the field's update key to the
     * value, with COST and FACE_VALUE strings parsed to BigDecimal first.
     */
    protected void getUpdateNetworkListing(TaskKey taskKey, Object value) {
        if (mFormMode == MODE_EDIT) {
            JLog.w(TAG, "getUpdateNetworkListing: " + taskKey + " - " + value);

            value = parseValue(taskKey, value);

            NetworkListingUpdateEntity updateEntity = new NetworkListingUpdateEntity();
            updateEntity.mNetworkListingId = mNetworkListing.mNetworkListingId;

            Map<Integer, Object> valueMap = new HashMap<Integer, Object>();
            valueMap.put(getUpdateKeyForTask(taskKey), value);
            updateEntity.setValueMap(valueMap);

            AuthRequest request = new NetworkListingUpdateRequest(updateEntity);
            callScenario(UPDATE_LISTING_SCENARIO, RequestSource.REMOTE, request, mUpdateListingScenario, updateListingObserver);

            unsubscribe(mPreferencesSubscription);
        }
    }

    /**
     * Only the first non-null constraint is used. If no form items are registered yet, it is only
     * stored and resume applies it later.
     */
    protected void setConstraint(Constraint constraint) {
        JLog.w(TAG, "setConstraint: ");
        if (mConstraint == null && constraint != null) {
            mConstraint = constraint;

            if (mFormItemMap != null && mFormItemMap.values().size() > 0) {
                mFormItemMap = new ListingConstraintParser().parse(mFormItemMap, mConstraint);
                // Preferences and constraints can arrive in either order; both setConstraint and
                // setUserPreferences call this, so whichever comes second fills the defaults.
                setDefaultsFromPreferences();

                if (mFormMode == MODE_EDIT) {

                    if (!Utils.isNullOrEmpty(mNetworkListing.mSection)) {
                        updateRowConstraints(mNetworkListing.mSection);
                    }

                    updateEnabledStateFromNetworkListing();
                } else if (mFormMode == MODE_CREATE) {
                    // In create mode the website price constraint supplies the min and max price,
                    // and the chosen currency and ticket location are copied for revalue requests.
                    FormItemLabelMeta websitePriceItem = mFormItemMap.get(TaskKey.WEBSITE_PRICE);
                    setDefaultPricing(websitePriceItem.getConstraints());
                }

                updateLMSStateVisibility();
            }
        }
    }

    /**
     * Replaces the model even with null; event and form values are only applied when the listing
     * carries an event.
     */
    protected void setNetworkListing(NetworkListing listing) {
        JLog.w(TAG, "setNetworkListing: ");

        mNetworkListing = listing;
        if (mNetworkListing != null) {
            if (listing.mEvent != null) {
                setEvent(mNetworkListing.mEvent);
                setValuesFromNetworkListing();
            }
        }
    }

    /**
     * Only the first non-null preferences are kept; the preferences scenario is then stopped and
     * defaults applied.
     */
    protected void setUserPreferences(SellerPreferencesEntity prefs) {
        JLog.w(TAG, "setUserPreferences: " + prefs.toString());
        if (prefs != null && mUserPreferences == null) {
            mUserPreferences = prefs;
            unsubscribe(subscriptions.get(PREFERENCES_SCENARIO));
            setDefaultsFromPreferences();
        }
    }

    /**
     * Returns null unless the listing has a currency code and a positive ticket location id; it
     * also needs an event. taskKey names the price to compute, and the other known price is sent.
     */
    private NetworkListingRevalueRequest buildRevalueRequest(TaskKey taskKey) {
        NetworkListingRevalueRequest request = null;

        if (mNetworkListing.mCurrencyCode != null && mNetworkListing.mTicketLocationAddressId > 0) {
            request = new NetworkListingRevalueRequestV2(mNetworkListing.mEvent.mEventId,
                    mNetworkListing.mTicketLocationAddressId, mNetworkListing.mCurrencyCode, null, null);
        }

        if (request != null) {
            // For example taskKey WEBSITE_PRICE with proceeds 85 sends proceeds "85.0" so the
            // server works out the website price.
            if (taskKey == TaskKey.WEBSITE_PRICE && mNetworkListing.mProceedsVal != null) {
                request.setProceedsValue(String.valueOf(mNetworkListing.mProceedsVal.doubleValue()));
            } else if (taskKey == TaskKey.PROCEEDS && mNetworkListing.mWebsitePriceVal != null) {
                request.setWebsitePrice(String.valueOf(mNetworkListing.mWebsitePriceVal.doubleValue()));
            }
        }
        return request;
    }

    /**
     * Builds the subject behind setEvent; events with a positive id start the constraints request
     * on the io thread.
     */
    private void createEventSubject() {
        mEventSubject = PublishSubject.create();

        JLog.w(TAG, "event subject created");
        mEventSubscription = mEventSubject.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Event>() {
                    @Override
                    public void onCompleted() {
                        JLog.w(TAG, "event observer completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.e(TAG, e.getMessage());
                        JLog.e(e);
                    }

                    @Override
                    public void onNext(Event event) {

                        if (event != null) {
                            JLog.w(TAG, "onNext with Event: " + event.toString());
                        }
                        if (event != null && event.mEventId > 0) {
                            getConstraintsForEvent(event.mEventId);
                        } else {
                            JLog.w(TAG, "event is null or eventId == 0");
                        }
                    }
                });
    }

    /**
     * Builds the subject behind setFormMode; a MODE_CREATE value starts the seller preferences
     * request on the io thread.
     */
    private void createPreferencesSubject() {
        mPreferencesSubject = PublishSubject.create();

        JLog.w(TAG, "preferences subject created");
        mPreferencesSubscription = mPreferencesSubject.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        JLog.w(TAG, "preferences observer completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.e(TAG, e.getMessage());
                        JLog.e(e);
                    }

                    @Override
                    public void onNext(Integer data) {

                        if (data != null && data.intValue() == MODE_CREATE) {
                            JLog.w(TAG, "onNext with MODE CREATE: " + data.toString());
                            getSellerPreferences();
                        }
                    }
                });
    }

    private void generateGUID() {
        // A UUID string is 36 characters with four dashes, so the id is 32 hexadecimal characters.
        mGuid = UUID.randomUUID().toString().replaceAll("-", "");
        mNetworkListing.mNetworkListingId = mGuid;
        JLog.w(TAG, "Generated GUID: " + mGuid);
    }

    /**
     * Returns 0 for keys that have no entry in UPDATE_MAP.
     */
    private int getUpdateKeyForTask(TaskKey taskKey) {
        return UPDATE_MAP.get(taskKey) != null ? UPDATE_MAP.get(taskKey) : 0;
    }

    /**
     * Needs a response that carries an exception. Code 204 is only logged; every other code is
     * posted through ProcessErrorHandler.
     */
    private void handleResponseError(Response response) {
        JLog.w(TAG, "inside handle response error: " + response.toString());

        if (response.getException().getErrorCode() == ScenarioException.HTTP_ERROR_CODE_950_UNKNOWN_HOST) {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        } else if (response.getException().getErrorCode() == ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN) {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        } else if (response.getException().getErrorCode() == 204) {
            JLog.w(TAG, "inside handle response error: 204: ");

        } else {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        }
    }

    /**
     * Takes over the listing whose id matches the generated GUID; if none matches the local
     * listing stays. Success is emitted either way.
     */
    private void handleListingCreated(NetworkListingList listingList) {

        // take over the matching listing from the returned list
        for (NetworkListing listing : listingList) {
            if (listing.mNetworkListingId.equals(mNetworkListing.mNetworkListingId)) {
                mNetworkListing = listing;
                break;
            }
        }
        mRequestSuccessObservable.onNext(CREATE_LISTING_SCENARIO);
    }

    private Constraint getFormItemConstraint(TaskKey taskKey) {
        return mFormItemMap.get(taskKey) != null ? mFormItemMap.get(taskKey).getConstraints() : null;
    }

    /**
     * Expects the key to have a registered form item; true only when its constraint holds option
     * data.
     */
    private boolean hasConstraintData(TaskKey taskKey) {
        return mFormItemMap.get(taskKey).getConstraints() != null
                && mFormItemMap.get(taskKey).getConstraints().getData() != null;
    }

    /**
     * Returns true only for SECTION, ROW and SEAT, and as a side effect copies the new value into
     * the listing and then into the seating model.
     */
    private boolean isSeatingUpdate(TaskKey taskKey, Object value) {
        boolean foundSeat = false;
        if (taskKey == TaskKey.SECTION || taskKey == TaskKey.ROW || taskKey == TaskKey.SEAT) {
            foundSeat = true;

            if (taskKey == TaskKey.SECTION) {
                mNetworkListing.mSection = (String) value;
            } else if (taskKey == TaskKey.ROW) {
                mNetworkListing.mRow = (String) value;
            } else if (taskKey == TaskKey.SEAT) {
                // A SEAT value is a String array of from and to seat; a shorter array keeps the
                // missing bound as it was.
                if (value instanceof String[]) {
                    if (((String[]) value).length > 0) {
                        mSeatingModel.mSeatFrom = ((String[]) value)[0];
                    }
                    if (((String[]) value).length > 1) {
                        mSeatingModel.mSeatTo = ((String[]) value)[1];
                    }
                }
                mNetworkListing.mSeats = mSeatingModel.getSeats();
            }

            updateSeatingModel();
        }
        return foundSeat;
    }

    /**
     * True only when the field exists and has no value yet, so preference defaults never overwrite
     * a value already chosen.
     */
    private boolean formItemValueNullCheck(TaskKey taskKey) {
        return mFormItemMap.get(taskKey) != null && mFormItemMap.get(taskKey).getValue() == null;
    }

    /**
     * Expects a KeyValuePairList whose keys are Integer note ids; the display text is dropped.
     */
    private Object parseListingNotesValue(Object value) {

        List<Integer> valueList = new ArrayList<Integer>();

        for (KeyValuePair kvp : (KeyValuePairList) value) {
            valueList.add((Integer) kvp.getKey());
        }

        return valueList;

    }

    /**
     * Only COST and FACE_VALUE strings are converted, using the default locale; every other value
     * passes through unchanged.
     */
    private Object parseValue(TaskKey taskKey, Object value) {
        if (taskKey == TaskKey.COST || taskKey == TaskKey.FACE_VALUE) {
            if (!(value instanceof BigDecimal) && value instanceof String) {
                return NumberUtils.parseStringToBigDecimal(Locale.getDefault(), (String) value);
            }
        }
        return value;
    }

    /**
     * Only in create mode with preferences loaded. Each preferred value is applied only when the
     * constraint's options contain it, so a preferred currency missing from the event's currencies
     * is skipped.
     */
    private void setDefaultsFromPreferences() {
        JLog.w(TAG, "setDefaultsFromPreferences");
        if (mFormMode == MODE_CREATE && mUserPreferences != null) {
            JLog.w(TAG, "setDefaultsFromPreferences - preferences NOT NULL");

            if (mUserPreferences.getCurrencyCode() != null && formItemValueNullCheck(TaskKey.CURRENCY) && hasConstraintData(TaskKey.CURRENCY)) {
                List<CurrencyEntity> currencies = (ArrayList<CurrencyEntity>) mFormItemMap.get(TaskKey.CURRENCY).getConstraints().getData();
                for (CurrencyEntity cur : currencies) {
                    if (cur.getCurrencyCode().equals(mUserPreferences.mCurrencyCode)) {
                        updateFormItem(TaskKey.CURRENCY, mUserPreferences.mCurrencyCode, mUserPreferences.mCurrencyCode);
                        mNetworkListing.mCurrencyCode = mUserPreferences.mCurrencyCode;
                        break;
                    }
                }
            }
            if (mUserPreferences.getTicketLocationAddressId() > 0 && formItemValueNullCheck(TaskKey.TICKET_LOCATION_ADDRESS) &&
                    hasConstraintData(TaskKey.TICKET_LOCATION_ADDRESS)) {
                List<Constraint> constraints = (ArrayList<Constraint>) mFormItemMap.get(TaskKey.TICKET_LOCATION_ADDRESS)
                        .getConstraints().getData();
                for (Constraint constraint : constraints) {

                    // Ticket location options are matched on their CONSTRAINT_ID against the
                    // preferred address id; the name is shown and stored alongside.
                    if (((Integer) constraint.getConstraintValue("CONSTRAINT_ID")).intValue() == mUserPreferences.mTicketLocationAddressId) {
                        updateFormItem(TaskKey.TICKET_LOCATION_ADDRESS, new KeyValuePair(constraint.getConstraintValue("CONSTRAINT_ID"),
                                constraint.getConstraintValue("CONSTRAINT_NAME")), constraint.getConstraintValue("CONSTRAINT_NAME"));
                        mNetworkListing.mTicketLocationAddressId = (Integer) constraint.getConstraintValue("CONSTRAINT_ID");
                        mNetworkListing.mTicketLocationAddressName = (String) constraint.getConstraintValue("CONSTRAINT_NAME");
                        break;
                    }
                }
            }
            if (mUserPreferences.getEticketTypeId() > 0 && formItemValueNullCheck(TaskKey.TICKET_TYPE) && hasConstraintData(TaskKey.TICKET_TYPE)) {
                List<ETicketType> types = (ArrayList<ETicketType>) mFormItemMap.get(TaskKey.TICKET_TYPE).getConstraints().getData();
                for (ETicketType type : types) {
                    if (type.mId == mUserPreferences.mEticketTypeId) {
                        updateFormItem(TaskKey.TICKET_TYPE, type.mId, type.mLabel);
                        mNetworkListing.mEticketTypeId = type.mId;
                        break;
                    }
                }
            }
            // Unlike the other defaults, the preferred split type is applied even when a split is
            // already set.
            if (mUserPreferences.getSplitTypeId() > 0 && hasConstraintData(TaskKey.SPLITS)) {
                List<Integer> splitTypes = (ArrayList<Integer>) mFormItemMap.get(TaskKey.SPLITS).getConstraints().getData();
                for (Integer split : splitTypes) {
                    if (split.intValue() == mUserPreferences.mSplitTypeId) {
                        updateFormItem(TaskKey.SPLITS, split, mStringResource.stringFromName(GlobalConstants.getSplitResourceById(split)));
                        mNetworkListing.mSplitType = split;
                        break;
                    }
                }
            }

            // When the event offers exactly one section it is chosen and locked, both in the
            // constraint and on the form item.
            if (formItemValueNullCheck(TaskKey.SECTION) && hasConstraintData(TaskKey.SECTION)) {
                List<Constraint> sections = (List) mFormItemMap.get(TaskKey.SECTION).getConstraints().getData();
                if (sections != null && sections.size() == 1) {
                    mFormItemMap.get(TaskKey.SECTION).getConstraints().setEnabled(false);
                    updateFormItem(TaskKey.SECTION, sections.get(0).getConstraintValue("CONSTRAINT_NAME"), sections.get(0).getConstraintValue("CONSTRAINT_NAME"));
                    mFormItemMap.get(TaskKey.SECTION).setIsEnabled(false);
                    mFormItemMap.get(TaskKey.SECTION).getUpdateObservable().onNext(FormItemLabelMeta.ENABLED);
                    mNetworkListing.mSection = (String) sections.get(0).getConstraintValue("CONSTRAINT_NAME");
                }
            }

            if (mUserPreferences.mOriginalAvailableTickets > 0 && formItemValueNullCheck(TaskKey.QUANTITY)) {
                updateFormItem(TaskKey.QUANTITY, mUserPreferences.mOriginalAvailableTickets, String.valueOf(mUserPreferences.mOriginalAvailableTickets));

                mNetworkListing.mAvailableTickets = mUserPreferences.mOriginalAvailableTickets;
            }

            // New listings are always marked published by default.
            updateFormItem(TaskKey.PUBLISH_OPTIN, true, "true");
            mNetworkListing.mIsPublished = true;
        }
    }

    /**
     * Copies min and max website price from the constraint, then copies any currency and ticket
     * location already chosen on the form into the listing. Needs CURRENCY and
     * TICKET_LOCATION_ADDRESS items.
     */
    private void setDefaultPricing(Constraint constraint) {

        if (constraint != null) {
            mNetworkListing.mMinWebsitePrice = constraint.getContraintBigDecimalValue("CONSTRAINT_MIN_VALUE");
            mNetworkListing.mMaxWebsitePrice = constraint.getContraintBigDecimalValue("CONSTRAINT_MAX_VALUE");
        }

        if (mFormItemMap.get(TaskKey.CURRENCY).getValue() != null) {
            mNetworkListing.mCurrencyCode = (String) mFormItemMap.get(TaskKey.CURRENCY).getValue();
        }

        if (mFormItemMap.get(TaskKey.TICKET_LOCATION_ADDRESS).getValue() != null) {
            mNetworkListing.mTicketLocationAddressId = (Integer) ((KeyValuePair) mFormItemMap.get(TaskKey.TICKET_LOCATION_ADDRESS).getValue()).getKey();
        }
    }

    /**
     * Keys not listed keep their current label but still get a LABEL notification.
     */
    private void setLabelForItem(FormItemLabelMeta formItem) {
        TaskKey key = formItem.getTaskKey();

        JLog.w(TAG, "Label value getKey: " + key.toString());

        if (key == TaskKey.TICKET_TYPE) {
            formItem.setLabel(mStringResource.stringFromName("ticket_type"));
        } else if (key == TaskKey.SECTION) {
            formItem.setLabel(mStringResource.stringFromName("section"));
        } else if (key == TaskKey.ROW) {
            formItem.setLabel(mStringResource.stringFromName("row"));
        } else if (key == TaskKey.SEAT) {
            formItem.setLabel(mStringResource.stringFromName("seats"));
        } else if (key == TaskKey.QUANTITY) {
            formItem.setLabel(mStringResource.stringFromName("available_tickets"));
        } else if (key == TaskKey.SPLITS) {
            formItem.setLabel(mStringResource.stringFromName("splits"));
        } else if (key == TaskKey.CURRENCY) {
            formItem.setLabel(mStringResource.stringFromName("currency"));
        } else if (key == TaskKey.WEBSITE_PRICE) {
            formItem.setLabel(mStringResource.stringFromName("website_price"));
        } else if (key == TaskKey.PROCEEDS) {
            formItem.setLabel(mStringResource.stringFromName("proceeds"));
        } else if (key == TaskKey.LISTING_NOTES) {
            formItem.setLabel(mStringResource.stringFromName("listing_notes"));
        } else if (key == TaskKey.COST) {
            formItem.setLabel(mStringResource.stringFromName("my_cost"));
        } else if (key == TaskKey.FACE_VALUE) {
            formItem.setLabel(mStringResource.stringFromName("face_value"));
        } else if (key == TaskKey.MAX_DISPLAY_QUANTITY) {
            formItem.setLabel(mStringResource.stringFromName("max_display_quantity"));
        } else if (key == TaskKey.TICKET_LOCATION_ADDRESS) {
            formItem.setLabel(mStringResource.stringFromName("ticket_location_address"));
        } else if (key == TaskKey.LMS_OPTIN) {
            formItem.setLabel(mStringResource.stringFromName("lms"));
        } else if (key == TaskKey.PUBLISH_OPTIN) {
            formItem.setLabel(mStringResource.stringFromName("publish"));
        }

        JLog.w(TAG, "Label value: " + formItem.getLabel());

        formItem.getUpdateObservable().onNext(FormItemLabelMeta.LABEL);
    }

    /**
     * Skipped when there is no listing or no registered field; afterwards the seating model is
     * synced with the listing.
     */
    private void setValuesFromNetworkListing() {
        if (mNetworkListing != null && mFormItemMap != null && mFormItemMap.values().size() > 0) {
            new NetworkListingValuesHandler(mStringResource).setFromNetworkListing(mNetworkListing, mFormItemMap);
            updateSeatingModel();
        }
    }

    private void unsubscribe(Subscription sub) {
        JLog.w(TAG, "unsubscribe: ");
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
        }
    }

    private void unsubscribeAllSubscriptions() {
        JLog.w(TAG, "unsubscribe all: ");
        unsubscribe(mEventSubscription);
        unsubscribe(mPreferencesSubscription);

        // Every stored scenario subscription is cancelled, including ones already finished, which
        // unsubscribe skips.
        for (Integer key : subscriptions.keySet()) {
            unsubscribe(subscriptions.get((int) key));
        }
    }

    /**
     * Create-mode store of one field into the local listing; the value type must match the key,
     * for example Integer for QUANTITY, or the cast throws. All field values are then pushed back
     * to the form.
     */
    private void updateCreatedListing(TaskKey taskKey, Object value) {

        if (taskKey == TaskKey.TICKET_TYPE) {
            mNetworkListing.mEticketTypeId = (Integer) value;
        } else if (taskKey == TaskKey.QUANTITY) {
            mNetworkListing.mAvailableTickets = (Integer) value;
        } else if (taskKey == TaskKey.CURRENCY) {
            // Switching currency strips the currency symbol from the stored price strings so the
            // old symbol is not shown with the new currency.
            if (!value.equals(mNetworkListing.mCurrencyCode)) {
                mNetworkListing.mWebsitePrice = Utils.removeCurrencySymbolFromPrice(mNetworkListing.mWebsitePrice);
                mNetworkListing.mProceeds = Utils.removeCurrencySymbolFromPrice(mNetworkListing.mProceeds);
            }
            mNetworkListing.mCurrencyCode = (String) value;
        } else if (taskKey == TaskKey.SECTION) {
            mNetworkListing.mSection = (String) value;
        } else if (taskKey == TaskKey.ROW) {
            mNetworkListing.mRow = (String) value;
        } else if (taskKey == TaskKey.SEAT) {
            // Seats are stored only with two parts and a non-empty first one: {"12","18"} becomes
            // "12 - 18", while {"12"} leaves the seats as they were.
            if (((String[]) value).length > 1 && !Utils.isNullOrEmpty(((String[]) value)[0])) {
                mNetworkListing.mSeats = ((String[]) value)[0] + " - " + ((String[]) value)[1];
            }
        } else if (taskKey == TaskKey.TICKET_LOCATION_ADDRESS) {
            mNetworkListing.mTicketLocationAddressId = (Integer) ((KeyValuePair) value).getKey();
            mNetworkListing.mTicketLocationAddressName = (String) ((KeyValuePair) value).getValue();
            // A new ticket location can change pricing, so the website price is revalued from the
            // known proceeds.
            getPriceRevalueRequest(TaskKey.WEBSITE_PRICE);
        } else if (taskKey == TaskKey.SPLITS) {
            mNetworkListing.mSplitType = (Integer) value;
        } else if (taskKey == TaskKey.COST) {
            if (value instanceof String) {
                try {
                    // A string that fails with NumberFormatException stores 0 instead; a
                    // BigDecimal is stored as is.
                    mNetworkListing.mMyCost = (BigDecimal) parseValue(taskKey, value);
                } catch (NumberFormatException e) {
                    mNetworkListing.mMyCost = new BigDecimal(0);
                }
            } else if (value instanceof BigDecimal) {
                mNetworkListing.mMyCost = (BigDecimal) value;
            }
        } else if (taskKey == TaskKey.FACE_VALUE) {
            if (value instanceof String) {
                try {
                    mNetworkListing.mFaceValue = (BigDecimal) parseValue(taskKey, value);
                } catch (NumberFormatException e) {
                    mNetworkListing.mFaceValue = new BigDecimal(0);
                }
            } else if (value instanceof BigDecimal) {
                mNetworkListing.mFaceValue = (BigDecimal) value;
            }
        } else if (taskKey == TaskKey.MAX_DISPLAY_QUANTITY) {
            mNetworkListing.mMaxDisplay = (Integer) value;
        } else if (taskKey == TaskKey.LISTING_NOTES) {
            // Notes are rebuilt from scratch as two parallel lists, ids and texts, in the same
            // order.
            KeyValuePairList notes = (KeyValuePairList)value;
            mNetworkListing.mNoteIds = new ArrayList<Integer>();
            mNetworkListing.mNotes = new ArrayList<String>();

            for(KeyValuePair note : notes){
                mNetworkListing.mNoteIds.add((Integer)note.getKey());
                mNetworkListing.mNotes.add((String)note.getValue());
            }

        } else if (taskKey == TaskKey.PUBLISH_OPTIN) {
            mNetworkListing.mIsPublished = (Boolean) value;
        } else if (taskKey == TaskKey.LMS_OPTIN) {
            mNetworkListing.mIsLastMinute = (Boolean) value;
        }

        setValuesFromNetworkListing();
    }

    private void updateEnabledStateAllFields(final boolean enabled) {

        // Used to lock the whole form, for example when no constraints are loaded or their request
        // failed.
        for (TaskKey key : mFormItemMap.keySet()) {
            updateFormItemEnabledState(key, enabled);
        }
    }

    /**
     * Applies the listing's edit permissions to each field; currency and both prices share one
     * price permission.
     */
    private void updateEnabledStateFromNetworkListing() {

        updateFormItemEnabledState(TaskKey.TICKET_TYPE, mNetworkListing.mCanEditEticketType);
        updateFormItemEnabledState(TaskKey.SECTION, mNetworkListing.mCanEditSeating);
        updateFormItemEnabledState(TaskKey.ROW, mNetworkListing.mCanEditSeating);
        updateFormItemEnabledState(TaskKey.ROW, mNetworkListing.mCanEditSeating);
        updateFormItemEnabledState(TaskKey.SEAT, mNetworkListing.mCanEditSeating);
        updateFormItemEnabledState(TaskKey.QUANTITY, mNetworkListing.mCanEditQty);
        updateFormItemEnabledState(TaskKey.SPLITS, mNetworkListing.mCanEditSplitType);

        updateFormItemEnabledState(TaskKey.CURRENCY, mNetworkListing.mCanEditPrice);
        updateFormItemEnabledState(TaskKey.WEBSITE_PRICE, mNetworkListing.mCanEditPrice);
        updateFormItemEnabledState(TaskKey.PROCEEDS, mNetworkListing.mCanEditPrice);

        updateFormItemEnabledState(TaskKey.LISTING_NOTES, mNetworkListing.mCanEditListingNote);

        updateFormItemEnabledState(TaskKey.TICKET_LOCATION_ADDRESS, mNetworkListing.mCanEditTicketLocationAddress);
        // The toggle is enabled when moving away from the current state is allowed: a published
        // listing needs unpublish rights, an unpublished one publish rights, and LMS works the
        // same way.
        updateFormItemEnabledState(TaskKey.PUBLISH_OPTIN, mNetworkListing.mIsPublished ? mNetworkListing.mCanUnpublish : mNetworkListing.mCanPublish);
        updateFormItemEnabledState(TaskKey.LMS_OPTIN, mNetworkListing.mIsLastMinute ? mNetworkListing.mCanOptOutLMS : mNetworkListing.mCanOptInLMS);
    }

    /**
     * The helpers below change one aspect of a registered form item and then notify its view with
     * the matching flag so only that aspect redraws.
     */
    private void updateFormItemEnabledState(TaskKey taskKey, boolean enabled) {
        mFormItemMap.get(taskKey).setIsEnabled(enabled);
        mFormItemMap.get(taskKey).getUpdateObservable().onNext(FormItemLabelMeta.ENABLED);
    }

    private void updateFormItemRequiredState(TaskKey taskKey, boolean required) {
        mFormItemMap.get(taskKey).setIsRequired(required);
        mFormItemMap.get(taskKey).getUpdateObservable().onNext(FormItemLabelMeta.REQUIRED);
    }

    private void updateFormItem(TaskKey taskKey, Object value, Object displayValue) {
        mFormItemMap.get(taskKey).setValue(value);
        mFormItemMap.get(taskKey).setFormDisplayValue(displayValue);
        mFormItemMap.get(taskKey).getUpdateObservable().onNext(FormItemLabelMeta.DISPLAY_VALUE);
    }

    private void updateFormItemVisibility(TaskKey taskKey, boolean visible) {
        mFormItemMap.get(taskKey).setIsVisible(visible);
        mFormItemMap.get(taskKey).getUpdateObservable().onNext(FormItemLabelMeta.VISIBILITY);
    }

    /**
     * Edit mode shows the LMS toggle when the listing may opt in or is already last-minute; create
     * mode follows the constraint's enabled flag; otherwise it stays visible.
     */
    private void updateLMSStateVisibility() {

        boolean canOptInLMS = true;

        if (mFormMode == MODE_EDIT) {
            canOptInLMS = mNetworkListing.mCanOptInLMS || mNetworkListing.mIsLastMinute;
        } else if (mFormMode == MODE_CREATE) {
            if (mFormItemMap.get(TaskKey.LMS_OPTIN).getConstraints() != null) {
                canOptInLMS = mFormItemMap.get(TaskKey.LMS_OPTIN).getConstraints().isEnabled();
            }
        }

        updateFormItemVisibility(TaskKey.LMS_OPTIN, canOptInLMS);
    }

    /**
     * The parser picks the row rules for the given section out of the section constraint; the
     * result must be non-null, and enables and requires the row to match.
     */
    private void updateRowConstraints(String section) {
        Constraint rowConstraints = new ListingConstraintParser()
                .getRowConstraintForSection(mFormItemMap.get(TaskKey.SECTION).getConstraints(), section);

        mFormItemMap.get(TaskKey.ROW).setConstraints(rowConstraints);

        updateFormItemEnabledState(TaskKey.ROW, rowConstraints.isEnabled());
        updateFormItemRequiredState(TaskKey.ROW, rowConstraints.isRequired());
    }

    /**
     * Recreates the model if needed and copies section, row and seats from the listing.
     */
    private void updateSeatingModel() {
        if (mSeatingModel == null) {
            mSeatingModel = new SeatingModel();
        }

        mSeatingModel.mSection = mNetworkListing.mSection;
        mSeatingModel.mRow = mNetworkListing.mRow;
        mSeatingModel.setSeats(mNetworkListing.mSeats);
    }

    //OBSERVERS

    private Observer<Response> constraintObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        // A Constraint result is applied and reported as success; anything else posts the error,
        // locks every field and reports failure. The key is unsubscribed afterwards so a later
        // request subscribes afresh.
        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "constraint response: ");
            if (response.getResult() != null && response.getResult() instanceof Constraint) {
                setConstraint((Constraint) response.getResult());
                mRequestSuccessObservable.onNext(CONSTRAINTS_SCENARIO);
            } else {
                handleResponseError(response);
                updateEnabledStateAllFields(false);
                mErrorObservable.onNext(CONSTRAINTS_SCENARIO);
            }
            unsubscribe(subscriptions.get(CONSTRAINTS_SCENARIO));
        }
    };

    private Observer<Response> createListingObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "createListingObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        // A listing list means success; a response with an exception is posted as an error but
        // nothing is emitted on mErrorObservable.
        @Override
        public void onNext(Response response) {

            if (response != null && response.getResult() instanceof NetworkListingList) {
                JLog.w(TAG, "listing created: " + response.getResult().toString());
                handleListingCreated((NetworkListingList) response.getResult());
            } else if (response != null && response.getException() != null) {
                handleResponseError(response);
            } else {
                JLog.w(TAG, "listing creation observer - listingList is null");
            }
        }
    };

    private Observer<Response> eventQueryObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {

            // Each found event becomes an EditableViewData of id, name and the event itself, shown
            // in the current editable view.
            if (response != null && response.getResult() != null && response.getResult() instanceof EventList) {
                JLog.e(TAG, "eventQueryObserver result: " + response.getResult().toString());
                List<EditableViewData> dataList = new ArrayList<EditableViewData>();
                for (Event event : (EventList) response.getResult()) {
                    dataList.add(new EditableViewData(event.mEventId, event.mEventName, event));
                }
                mEditableView.setListData(dataList);
            } else if (response != null && response.getException() != null) {
                handleResponseError(response);
            } else {
                JLog.e(TAG, "eventQueryObserver result is NULL ");
            }
        }
    };

    private Observer<Response> networkListingByIdObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {

            JLog.w(TAG, "networkListingByIdObserver");

            // A NetworkListing result replaces the local one; any other response is only logged.
            if (response != null && response.getResult() instanceof NetworkListing) {
                JLog.w(TAG, "networkListingByIdObserver - onNext: " + response.toString());
                setNetworkListing((NetworkListing) response.getResult());

            } else {
                if (response != null) {
                    JLog.w(TAG, "networkListingId - response is not null: " + response.toString());
                }

                JLog.w(TAG, "networkListingByIdObserver received a null response");
            }
        }
    };

    /**
     * A reply carrying an exception is posted as an error and reported as a failed delete; any
     * other reply counts as a successful delete. onError reports a failure without logging.
     */
    private Observer<Response> deleteNetworkListingObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mErrorObservable.onNext(DELETE_LISTING_SCENARIO);
        }

        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "deleteNetworkListingObserver: " + response);
            if (response != null && response.getException() != null) {
                handleResponseError(response);
                mErrorObservable.onNext(DELETE_LISTING_SCENARIO);
            } else {
                mRequestSuccessObservable.onNext(DELETE_LISTING_SCENARIO);
            }
        }
    };

    private Observer<Response> preferencesObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "preferences Observer - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "preferences Observer - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "preferences Observer - onNext");

            // Expects a non-null response; only the first SellerPreferencesEntity is taken.
            if (response.getResult() != null && response.getResult() instanceof SellerPreferencesEntity) {
                JLog.w(TAG, "preferences response: " + response.toString());
                if (mUserPreferences == null) {
                    setUserPreferences((SellerPreferencesEntity) response.getResult());
                }
            } else {
                JLog.w(TAG, "preferences response - something is null ");
            }
        }
    };

    private Observer<Response> priceRevalueObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {

            // A NetworkListing result carries the new prices; a response with an exception is
            // posted as an error; anything else is logged.
            if (response != null && response.getResult() instanceof NetworkListing) {
                JLog.w(TAG, "priceRevalueObserver response: " + response.getResult().toString());
                handleRevalueResponse((NetworkListing) response.getResult());
            } else if (response != null && response.getException() != null) {
                handleResponseError(response);
            } else {
                JLog.w(TAG, "priceRevalueObserver response: NULL");
            }
        }
    };

    private Observer<Response> updateListingObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {

            // Each returned listing whose id matches the current one replaces it, which re-applies
            // its event and field values.
            if (response != null && response.getResult() instanceof NetworkListingList) {
                JLog.w(TAG, "updateListingObserver response: " + response.getResult().toString());

                for (NetworkListing listing : ((NetworkListingList) response.getResult())) {
                    if (listing.mNetworkListingId.equals(mNetworkListing.mNetworkListingId)) {
                        setNetworkListing(listing);
                    }
                }
            } else if (response != null && response.getException() != null) {
                handleResponseError(response);
            } else {
                JLog.w(TAG, "updateListingObserver response: NULL");
            }
        }
    };

    /**
     * Takes the computed price from the revalue result, preferring website price when both are
     * present. For example website price 120 from given proceeds updates the WEBSITE_PRICE field;
     * in create mode the proceeds display text is refreshed too. Edit mode sends no update here.
     */
    private void handleRevalueResponse(NetworkListing listing) {
        TaskKey updateKey = null;

        BigDecimal updateNumericValue = null;
        String updateStringValue = null;

        if (listing.mWebsitePriceVal != null) {
            mNetworkListing.mWebsitePriceVal = listing.mWebsitePriceVal;
            mNetworkListing.mWebsitePrice = listing.mWebsitePrice;
            mNetworkListing.mProceeds = listing.mProceeds;
            updateKey = TaskKey.WEBSITE_PRICE;
            updateNumericValue = mNetworkListing.mWebsitePriceVal;
            updateStringValue = mNetworkListing.mWebsitePrice;

            if (mFormMode == MODE_CREATE) {
                updateFormItem(TaskKey.PROCEEDS, mFormItemMap.get(TaskKey.PROCEEDS).getValue(), mNetworkListing.mProceeds);
            }
        } else if (listing.mProceedsVal != null) {
            updateKey = TaskKey.PROCEEDS;
            mNetworkListing.mProceedsVal = listing.mProceedsVal;
            mNetworkListing.mProceeds = listing.mProceeds;
            mNetworkListing.mWebsitePrice = listing.mWebsitePrice;
            updateNumericValue = mNetworkListing.mProceedsVal;
            updateStringValue = mNetworkListing.mProceeds;

            if (mFormMode == MODE_CREATE) {
                updateFormItem(TaskKey.WEBSITE_PRICE, mFormItemMap.get(TaskKey.WEBSITE_PRICE).getValue(), mNetworkListing.mWebsitePrice);
            }
        }

        if (updateNumericValue != null){
            updateFormItem(updateKey, updateNumericValue, updateStringValue);
        }
    }
}
