package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.AddressList;
import com.lanrodex.pluginlib.model.Carrier;
import com.lanrodex.pluginlib.model.CarrierList;
import com.lanrodex.pluginlib.model.PickupWindow;
import com.lanrodex.pluginlib.model.PickupWindowList;
import com.lanrodex.pluginlib.model.SchedulePickupEntity;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.AddressGetAllRequest;
import com.lanrodex.pluginlib.request.vam.DeletePickupRequest;
import com.lanrodex.pluginlib.request.vam.GetAvailablePickupsRequest;
import com.lanrodex.pluginlib.request.vam.SchedulePickupRequest;
import com.lanrodex.pluginlib.request.vam.ScheduledCouriersRequest;
import com.lanrodex.pluginlib.request.vam.SellerPreferencesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Handle pickup manager related tasks such as fetching scheduled pickup and available couriers
 */
public class PickupManager {

    /**
     * Keys into mSubscriptions. Each key holds at most one live subscription, and a new call under
     * the same key drops the earlier one.
     */
    private static final int COURIERS_SCENARIO = 1;
    private static final int DELETE_COURIER_SCENARIO = 2;
    private static final int PREFERENCES_SCENARIO = 3;
    private static final int ADDRESSES_SCENARIO = 4;
    private static final int CARRIERS_SCENARIO = 5;
    private static final int SCHEDULE_PICKUP_SCENARIO = 6;

    private static final String TAG = "PICKUP MANAGER";
    private static final String STRING_EMPTY_TIME_LIST = "empty_time_window_list";
    private static final String STRING_EMPTY_ADDRESS_LIST = "empty_address_list";
    private static final String STRING_EMPTY_CARRIER_LIST = "empty_carrier_list";
    private static final String LABEL_ADDRESS = "address";
    private static final String LABEL_CARRIER = "carrier";
    private static final String LABEL_TIME = "time_window";

    /**
     * Keyed by the view tag. The refresh and reset methods look up SELECT_ADDRESS, SELECT_CARRIER
     * and SELECT_TIME_WINDOW and dereference the result, so all three must be added through
     * addFormItems before start, resume or itemSelected, or a NullPointerException follows.
     */
    private Map<TaskKey, FormItemLabelMeta> mFormItemMap = new HashMap<TaskKey, FormItemLabelMeta>();
    /**
     * Emits results from the scheduled couriers, delete and schedule requests. Exceptions never
     * reach it; they go to ProcessErrorHandler instead.
     */
    private PublishSubject<Object> mResultSubject = PublishSubject.create();
    private Map<Integer, Subscription> mSubscriptions = new HashMap<Integer, Subscription>();
    /**
     * Emits null after every change to the entity, so subscribers must re-read state themselves,
     * for example through isValidForm.
     */
    private PublishSubject<Object> mValueSubject = PublishSubject.create();
    private PickupWindowList mPickupWindowList;
    private SchedulePickupEntity mSchedulePickupEntity;
    private CoreObservableScenario mCourierScenario;
    private CoreObservableScenario mPreferencesScenario;
    private CoreObservableScenario mAddressScenario;
    private StringResource mStringResource;
    private LayoutResource mLayoutResource;
    private SellerPreferencesEntity mUserPreferences;
    private AddressList mAddressList;
    private CarrierList mCarrierList;

    PickupFormEditableViewBuilder mViewBuilder;

    public PickupManager(CoreObservableScenario courierScenario, CoreObservableScenario preferencesScenario, CoreObservableScenario addressScenario, StringResource stringResource, LayoutResource layoutResource){
        mCourierScenario = courierScenario;
        mPreferencesScenario = preferencesScenario;
        mAddressScenario = addressScenario;
        mStringResource = stringResource;
        mLayoutResource = layoutResource;
        // Created once per manager and kept across resume, so setFormItemValuesFromEntity can
        // restore earlier choices.
        mSchedulePickupEntity = new SchedulePickupEntity();
        mViewBuilder = new PickupFormEditableViewBuilder(mLayoutResource);
    }

    /**
     * Add Form Items to the internal formItemMap
     * @param viewModel view models whose form items should be added
     */
    public void addFormItems(ViewModel ... viewModel) {

        for (ViewModel model : viewModel) {
            if (model instanceof FormItemViewModel) {
                // Every FormItemViewModel must carry a TaskKey view tag and a FormItemPresenter,
                // or the casts throw. A later model with the same key replaces the earlier one.
                mFormItemMap.put((TaskKey) model.getViewTag(), ((FormItemPresenter) model.getPresenter()).getFormItemMeta());
            }
        }
    }

    /**
     * Make a request to cancel a pickup
     * @param pickupId Id of the pickup to delete
     */
    public void deletePickup(int pickupId){
        AuthRequest request = new DeletePickupRequest(pickupId);
        callScenario(DELETE_COURIER_SCENARIO, RequestSource.REMOTE, request, mCourierScenario, mResultObserver);
    }

    /**
     * Simulate a click on Done action from the schedule pickups form.
     */
    public void doneActionClickForm(){
        JLog.w(TAG, "doneActionClickForm");
        schedulePickup();
    }

    /**
     * Run this method when this fragment is transitioning out
     */
    public synchronized void finish() {
        // Entries stay in the map after this. unsubscribe skips null and already ended
        // subscriptions, so calling finish twice is harmless.
        for(int key : mSubscriptions.keySet()){
            unsubscribe(mSubscriptions.get(key));
        }
    }

    /**
     * Get the EditableView to display this form item
     * @param taskKey taskKey of the form item to get the view of
     * @return EditableView to be rendered
     */
    public EditableView getEditableView(TaskKey taskKey) {
        return mViewBuilder.build(taskKey, mFormItemMap.get(taskKey));
    }

    /**
     * Use this method to call the vam scheduled couriers request
     * @param source determines if we should get the remote or local data
     */
    public void getScheduledPickups(RequestSource source) {
        AuthRequest request = new ScheduledCouriersRequest();
        callScenario(COURIERS_SCENARIO, source, request, mCourierScenario, mResultObserver);
    }

    public Observable getResultObservable() {
        return mResultSubject;
    }

    public Observable getValueObservable(){ return mValueSubject;}

    /**
     * Run this method every time the user selects one of the available items in the from.
     * @param editableTaskKey TaskKey of the form item selected
     * @param value value of the form item selected
     */
    public void itemSelected(TaskKey editableTaskKey, Object value) {
        JLog.w(TAG, "itemSelected");
        // Choices cascade. Carriers are fetched per address and windows come from the chosen
        // carrier, so a change clears everything below it before the refresh fills in new values.
        switch (editableTaskKey) {
            case SELECT_ADDRESS:
                resetFormItem(TaskKey.SELECT_CARRIER, 0);
                resetFormItem(TaskKey.SELECT_TIME_WINDOW, null);
                // With the carrier id at 0, isValidForm stays false until a new carrier list
                // arrives.
                setCarrierId(0);
                // resume is false here, so a carrier request for the new address is sent.
                refreshAddressFormItem((Integer) value, false);
                break;
            case SELECT_CARRIER:
                resetFormItem(TaskKey.SELECT_TIME_WINDOW, null);
                setPickupWindow(null);
                refreshCarrierFormItem((Integer) value, false);
                break;
            case SELECT_TIME_WINDOW:
                // If the window is not found in the current list, the index falls back to 0 and
                // the first window is selected.
                refreshPickupWindowFormItem(getSelectedPickupWindowIndex((PickupWindow)value));
                break;
        }
    }

    /**
     * Ids of 0 or below count as unset, so all three choices are needed.
     */
    public boolean isValidForm(){
        JLog.w(TAG, "isValid: " + mSchedulePickupEntity);
        return mSchedulePickupEntity != null &&
               mSchedulePickupEntity.mAddressId > 0 &&
               mSchedulePickupEntity.mCarrierId > 0 &&
               mSchedulePickupEntity.mPickupWindow != null;
    }

    /**
     * Run this method when this fragment should be resumed
     */
    public void resume() {
        // Labels are reapplied and every item is disabled first. Stored choices are then restored
        // with resume true, so no carrier request is sent and the stored window is not reset to
        // the first one.
        initializeFormItems();
        setFormItemValuesFromEntity();
    }

    /**
     * Run this method when this fragment is first created
     */
    public void start() {
        JLog.w(TAG, "start: ");
        initializeFormItems();
        // Whichever of the preferences and the addresses answers second preselects the preferred
        // address.
        getUserPreferences();
        getUserAddresses();
    }

    /**
     * Unlike the other observers, this one never unsubscribes itself. Its subscription ends only
     * through finish or a new call under the same key.
     */
    private Observer<Response> mResultObserver = new Observer<Response>() {
        @Override
        public void onCompleted(){
            JLog.w(TAG, "mResultObserver onCompleted");
        }

        @Override
        public void onError( Throwable e ){
            JLog.w(TAG, "mResultObserver onError: " + e);
        }

        @Override
        public void onNext( Response data ){
            JLog.w(TAG, "mResultObserver onNext: " + data);
            // An exception takes precedence over a result. A null response, or one with neither an
            // exception nor a result, is dropped without notice.
            if(data != null && data.getException() != null) {
                handleResponseException(data.getException());
            } 
            else if(data != null && data.getResult() != null) {
                mResultSubject.onNext(data.getResult());
            }
        }
    };

    /**
     * Observer to be subscribed to the user preferences request.
     */
    private Observer<Response> mPreferencesObserver = new Observer<Response>() {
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
            if (response != null && response.getException() != null) {
                handleResponseException(response.getException());
            }else if(response != null && response.getResult() != null && response.getResult() instanceof SellerPreferencesEntity) {
                JLog.w(TAG, "preferences response: " + response.toString());
                setUserPreferences((SellerPreferencesEntity)response.getResult());
                if (mAddressList != null) refreshAddressFormItem(mUserPreferences.mTicketLocationAddressId, false);
            }else{
                JLog.w(TAG, "preferences response - something is null ");
            }

            // One-shot: the subscription is dropped after the first onNext, whatever the outcome.
            unsubscribe(mSubscriptions.get(PREFERENCES_SCENARIO));
        }
    };

    /**
     * Observer for the users address request.
     */
    private Observer<Response> mAddressObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "mAddressObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "mAddressObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "mAddressObserver - onNext");
            if (response != null && response.getException() != null) {
                ///handle empty address list exception accordingly
                if(response.getException().getErrorCode() == ScenarioException.HTTP_ERROR_CODE_907_INVALID_EMPTY_ADDRESS_LIST){
                    response.getException().setReason(mStringResource.stringFromName(STRING_EMPTY_ADDRESS_LIST));
                    response.getException().setExtendedReason(mStringResource.stringFromName(STRING_EMPTY_ADDRESS_LIST));
                }
                handleResponseException(response.getException());
            }else if(response != null && response.getResult() != null && response.getResult() instanceof AddressList) {
                JLog.w(TAG, "mAddressObserver response: " + response.toString());
                setUserAddresses((AddressList)response.getResult());
                // Preselects the preferred ticket location address, which also starts the carrier
                // request for it.
                refreshAddressFormItem((mUserPreferences != null) ? mUserPreferences.mTicketLocationAddressId : -1,false);
            }

            unsubscribe(mSubscriptions.get(ADDRESSES_SCENARIO));
        }
    };

    /**
     * Observer for the available carriers request.
     */
    private Observer<Response> mCarrierListObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "mCarrierListObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "mCarrierListObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "mCarrierListObserver - onNext");

            if (response != null && response.getException() != null) {
                ///handle empty carrier list exception accordingly
                if(response.getException().getErrorCode() == 204){
                    response.getException().setReason(mStringResource.stringFromName(STRING_EMPTY_CARRIER_LIST));
                    response.getException().setExtendedReason(mStringResource.stringFromName(STRING_EMPTY_CARRIER_LIST));
                }
                handleResponseException(response.getException());
            }else if(response != null && response.getResult() != null && response.getResult() instanceof CarrierList) {
                JLog.w(TAG, "mCarrierListObserver response: " + response.toString());
                setCarrierList((CarrierList)response.getResult());
                // -1 matches the first carrier in the list, so that carrier and its windows are
                // selected automatically.
                refreshCarrierFormItem(-1, false);
            }

            unsubscribe(mSubscriptions.get(CARRIERS_SCENARIO));
        }
    };

    /**
     * Observer for the schedule pickup request.
     */
    private Observer<Response> mScheduleCourierObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "mScheduleCourierObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "mScheduleCourierObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            JLog.w(TAG, "mScheduleCourierObserver - onNext: " + response);
            // Dropped first: the courier scenario is shared, and the result below starts the list
            // request on it, which this unsubscribe must not cut off.
            unsubscribe(mSubscriptions.get(SCHEDULE_PICKUP_SCENARIO));
            if (response != null && response.getException() != null) {
                handleResponseException(response.getException());
            }else if(response != null && response.getResult() != null) {
                mResultSubject.onNext(response.getResult());
            }
        }
    };

    /**
     * Call a scenario with a request and observer methods to be subscribed to it
     * @param scenarioKey scenario key to identify this scenario
     * @param source where to get the request from
     * @param request request to perform
     * @param obsScenario scenario that performs the request
     * @param observer observer methods to be subscribed to the scenario observable
     */
    protected synchronized void callScenario( int scenarioKey, RequestSource source, AuthRequest request, CoreObservableScenario obsScenario, Observer observer ){
        // drop any still active subscription stored under the same key
        if(mSubscriptions.get(scenarioKey) != null && !mSubscriptions.get(scenarioKey).isUnsubscribed() ) {
            unsubscribe(mSubscriptions.get(scenarioKey));
        }
        // Callbacks are delivered on an io scheduler thread, so the form item updates and subject
        // emissions they trigger also run off the calling thread. They hold this manager's lock,
        // so they run one at a time. Subscribing (on this thread)
        // before setRequest attaches the observer before the request is handed over; a simple
        // scenario performs on subscribe, so it is handed the request first.
        request.setSource(source);
        if (obsScenario instanceof BaseSimpleObservableScenario) obsScenario.setRequest(request);
        Subscription sub = obsScenario.getSubscriptionObservable()
                .observeOn( Schedulers.io() )
                .subscribe(lockedObserver(observer));

        // Overwrites any earlier subscription under this key, so the map only tracks the latest
        // one.
        mSubscriptions.put( scenarioKey, sub);
        if (!(obsScenario instanceof BaseSimpleObservableScenario)) obsScenario.setRequest(request);
    }

    private Observer lockedObserver(final Observer observer) {
        return new Observer() {
            @Override
            public void onCompleted() {
                synchronized (PickupManager.this) { observer.onCompleted(); }
            }

            @Override
            public void onError(Throwable e) {
                synchronized (PickupManager.this) { observer.onError(e); }
            }

            @Override
            public void onNext(Object value) {
                synchronized (PickupManager.this) { observer.onNext(value); }
            }
        };
    }

    protected void getAvailablePickups(int addressId) {
        callScenario(CARRIERS_SCENARIO, RequestSource.REMOTE, new GetAvailablePickupsRequest(addressId), mCourierScenario, mCarrierListObserver);
    }

    /**
     * Get the user addresses and store them locally
     */
    protected void getUserAddresses(){
        // Addresses are fetched once per manager. Later starts reuse the cached list and only
        // refresh the form item.
        if(mAddressList == null){
            callScenario(ADDRESSES_SCENARIO, RequestSource.REMOTE, new AddressGetAllRequest(), mAddressScenario, mAddressObserver);
        }else{
            refreshAddressFormItem((mUserPreferences != null) ?mUserPreferences.mTicketLocationAddressId : -1, false);
        }
    }

    /**
     * Fetch the user preferences to populate default pickup address if it exists
     */
    protected void getUserPreferences(){
        // Preferences are requested from the LOCAL source, and only while none are stored.
        if(mUserPreferences == null){
            JLog.w(TAG, "getSellerPreferences: ");
            SellerPreferencesRequest request = new SellerPreferencesRequest();
            callScenario(PREFERENCES_SCENARIO, RequestSource.LOCAL, request, mPreferencesScenario, mPreferencesObserver);
        }
    }

    /**
     * Perform request to schedule pickup
     */
    protected void schedulePickup(){
        callScenario(SCHEDULE_PICKUP_SCENARIO, RequestSource.REMOTE, new SchedulePickupRequest(mSchedulePickupEntity), mCourierScenario, mScheduleCourierObserver);
    }

    /**
     * Set the user preferences locally
     */
    protected void setUserPreferences(SellerPreferencesEntity preferences){
        JLog.w(TAG, "setUserPreferences: " + preferences);
        // The first non-null preferences win, and later ones are ignored.
        if(preferences != null && mUserPreferences == null) {
            mUserPreferences = preferences;
        }
    }

    /**
     * Set the user addresses response locally
     * @param addressList received from addressgetall request
     */
    protected void setUserAddresses(AddressList addressList){
        JLog.w(TAG, "setUserAddresses");
        if(mAddressList == null){
            mAddressList = addressList;
        }
    }

    protected void setCarrierList(CarrierList carrierList){
        // Replaced on every carrier response, unlike addresses and preferences, which keep their
        // first value.
        mCarrierList = carrierList;
    }

    protected void setAddressId(int addressId){
        // The field is written before the emission, so listeners see the new value.
        mSchedulePickupEntity.mAddressId = addressId;
        mValueSubject.onNext(null);
    }

    protected void setCarrierId(int carrierId){
        mSchedulePickupEntity.mCarrierId = carrierId;
        mValueSubject.onNext(null);
    }

    protected void setPickupWindow(PickupWindow pickupWindow){
        mSchedulePickupEntity.mPickupWindow = pickupWindow;
        mValueSubject.onNext(null);
    }

    /**
     * Compares start and end times against each entry. Returns 0 when the list is null or nothing
     * matches. selected must not be null while a list is present.
     */
    private int getSelectedPickupWindowIndex(PickupWindow selected){
        int index = 0;

        if(mPickupWindowList != null) {
            for(int i = 0; i < mPickupWindowList.size(); i++){
                PickupWindow pickupWindow = mPickupWindowList.get(i);
                if(selected.mStartDateTimeLocal == pickupWindow.mStartDateTimeLocal && selected.mEndDateTimeLocal == pickupWindow.mEndDateTimeLocal){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void handleResponseException(ScenarioException exception) {
        JLog.w(TAG, "handleResponseException");
        ProcessErrorHandler.instance().postErrorNotification(exception);
    }

    private void initializeFormItems(){
        JLog.w(TAG, "initializeFormItems");
        // An empty map leaves nothing to initialize.
        if(mFormItemMap != null && mFormItemMap.values().size() > 0){
            for (FormItemLabelMeta item : mFormItemMap.values()) {
                setLabelForItem(item);
                // Every item starts disabled and required. The refresh methods enable an item only
                // when it offers more than one choice.
                setFormItemEnabled(item, false);
                updateFormItemRequiredState(item, true);
            }
        }
    }

    private void resetFormItem(TaskKey taskKey, Object value){
        // The empty display value clears the shown text. The item stays disabled until its list is
        // refreshed.
        updateFormItem(mFormItemMap.get(taskKey), value, "");
        setFormItemEnabled(mFormItemMap.get(taskKey),false);
    }

    /**
     * Set the appropriate label based on the item type
     * @param formItem form item to be set the label
     */
    private void setLabelForItem(FormItemLabelMeta formItem){
        TaskKey key = formItem.getTaskKey();
        JLog.w(TAG, "Label value getKey: " + key.toString());
        if(key == TaskKey.SELECT_ADDRESS){
            formItem.setLabel(mStringResource.stringFromName(LABEL_ADDRESS));
        }else if(key == TaskKey.SELECT_CARRIER){
            formItem.setLabel(mStringResource.stringFromName(LABEL_CARRIER));
        }else if(key == TaskKey.SELECT_TIME_WINDOW){
            formItem.setLabel(mStringResource.stringFromName(LABEL_TIME));
        }
        JLog.w(TAG, "Label value: " + formItem.getLabel());

        // Each kind of change sends its own code to the item's update observable: 100 for the
        // label, 20 for enabled, 110 for the value and 30 for required.
        formItem.getUpdateObservable().onNext(FormItemLabelMeta.LABEL);
    }

    /**
     * Set the enabled state of the form item and notify its observers
     * @param formItem form item to be updated
     * @param enabled enabled state to set
     */
    private void setFormItemEnabled(FormItemLabelMeta formItem, boolean enabled){
        JLog.w(TAG, "setFormItemEnabled: " + formItem + " enabled: " + enabled);
        formItem.setIsEnabled(enabled);
        formItem.getUpdateObservable().onNext(FormItemLabelMeta.ENABLED);
    }

    private void setFormItemValuesFromEntity(){
        //set address full name on return if need be
        if(mSchedulePickupEntity.mAddressId > 0){
            refreshAddressFormItem(mSchedulePickupEntity.mAddressId,true);
        }
        if(mSchedulePickupEntity.mCarrierId > 0){
            refreshCarrierFormItem(mSchedulePickupEntity.mCarrierId, true);
        }
        if(mSchedulePickupEntity.mPickupWindow != null){
            refreshPickupWindowFormItem(getSelectedPickupWindowIndex(mSchedulePickupEntity.mPickupWindow));
        }
    }

    /**
     * Unsubscribe a subscription
     * @param subscription subscription to be removed
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Update the formItem with a new value & display value.
     * @param formItem form item to be updated
     * @param value New value to set to the form item
     * @param displayValue value shown in the form
     */
    private void updateFormItem(FormItemLabelMeta formItem, Object value, Object displayValue){
        formItem.setValue(value);
        formItem.setFormDisplayValue(displayValue);
        formItem.getUpdateObservable().onNext(FormItemLabelMeta.DISPLAY_VALUE);
    }

    private void refreshAddressFormItem(int selectedId, boolean resume){
        boolean enable = true;
        if(mAddressList != null && mAddressList.size() > 0){
            // With a single address that address is chosen and shown, but the item stays disabled.
            // For example, a list of 1 gives false and a list of 2 gives true.
            setFormItemEnabled(mFormItemMap.get(TaskKey.SELECT_ADDRESS), enable && (mAddressList.size() > 1));
            for (Address address : mAddressList) {
                // If no id matches, the entity keeps its old address and no carrier request is
                // made, but the enabled state and the constraint are still applied.
                if (address.mUserAddressId == selectedId || mAddressList.size() == 1) {
                    setAddressId(address.mUserAddressId);
                    updateFormItem(mFormItemMap.get(TaskKey.SELECT_ADDRESS), address.mUserAddressId, address.mAddressName);
                    if(!resume)
                        getAvailablePickups(address.mUserAddressId);
                    break;
                }
            }
            setFormItemConstraint(TaskKey.SELECT_ADDRESS, mAddressList);
        }
    }

    private void refreshCarrierFormItem(int selectedCarrier, boolean resume){
        boolean enable = true;
        if(mCarrierList != null && mCarrierList.size() > 0){
            setFormItemEnabled(mFormItemMap.get(TaskKey.SELECT_CARRIER), enable && (mCarrierList.size() > 1));
            for (Carrier carrier : mCarrierList) {
                // -1 selects the first carrier.
                if (carrier.mCarrierId == selectedCarrier || selectedCarrier == -1) {
                    setCarrierId(carrier.mCarrierId);
                    updateFormItem(mFormItemMap.get(TaskKey.SELECT_CARRIER), carrier.mCarrierId, carrier.mCarrierName);
                    // The window list comes from the matched carrier. If none matches, the
                    // previous list stays in place.
                    mPickupWindowList = carrier.mPickupWindowList;
                    if(!resume)
                        refreshPickupWindowFormItem(0);
                    break;
                }
            }
            setFormItemConstraint(TaskKey.SELECT_CARRIER, mCarrierList);
        }
    }

    private void refreshPickupWindowFormItem(int index){
        boolean enable = true;
        if(mPickupWindowList != null && mPickupWindowList.size() > 0) {
            setFormItemEnabled(mFormItemMap.get(TaskKey.SELECT_TIME_WINDOW), enable && (mPickupWindowList.size() > 1));
            for (int i = 0; i < mPickupWindowList.size(); i++) {
                // An index outside the list selects nothing, but the constraint is still set.
                if (i == index) {
                    PickupWindow pickupWindow = mPickupWindowList.get(i);
                    setPickupWindow(pickupWindow);
                    updateFormItem(mFormItemMap.get(TaskKey.SELECT_TIME_WINDOW), pickupWindow, Utils.getDateTimePeriodString(pickupWindow.mStartDateTimeLocal,pickupWindow.mEndDateTimeLocal));
                }
            }
            setFormItemConstraint(TaskKey.SELECT_TIME_WINDOW, mPickupWindowList);
        }else{
            // A missing or empty window list is posted as an error with code 0 and the localized
            // empty time message.
            handleResponseException(new ScenarioException(0, mStringResource.stringFromName(STRING_EMPTY_TIME_LIST), mStringResource.stringFromName(STRING_EMPTY_TIME_LIST)));
        }
    }

    private void setFormItemConstraint(TaskKey taskKey, Object data){
        Constraint constraint = new BaseConstraint();
        constraint.setData(data);
        // Replaces any earlier constraint. The whole list is attached as its data.
        mFormItemMap.get(taskKey).setConstraints(constraint);
    }

    /**
     * Set the required state of a form item
     * @param item formitem to be updated
     * @param required value to set
     */
    private void updateFormItemRequiredState(FormItemLabelMeta item, boolean required) {
        JLog.w(TAG, "updateFormItemRequiredState " + item+" " +required);
        item.setIsRequired(required);
        item.getUpdateObservable().onNext(FormItemLabelMeta.REQUIRED);
    }
}
