/*
 * Mediates between a network-listing form view model and an editable form manager, showing either
 * the plain form or one field's inline editable view at a time. Each form item's click observable
 * picks the active TaskKey and either launches an intent, commits an opt-in directly, or shows
 * that field's editable view. Values from the editable view come back through its update and
 * search subjects and are committed in setConfirmedValue, which then moves to the next editable
 * field or closes the view. Error and success streams from the manager, subscribed in start,
 * adjust the form mode and section and delete-button visibility after requests. setViewModel must
 * run before start, resume or any click, since they all use mViewModel; finish releases all five
 * kinds of subscription held here.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.form.EditableFormManager;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.NetworkListingFormViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetworkListingFormFragmentViewPresenter implements NetworkListingFormPresenter {

    private static final String TAG = "NL FORM FRAGMENT VIEW PRESENTER";

    protected EditableFormManager mFormManager;
    private NetworkListingFormViewModel mViewModel;

    /**
     * Key of the field whose editable view is on screen; setConfirmedValue commits under this key
     * and then moves it to the next field, if any.
     */
    private TaskKey mEditableTaskKey;
    private EditableViewPresenter mEditableViewPresenter;
    /**
     * One click subscription per form item, keyed by its view tag; addFormItems unsubscribes an
     * existing entry before replacing it, so re-adding an item never doubles its click handling.
     */
    private Map<TaskKey, Subscription> clickSubscriptions = new HashMap<>();
    private Subscription mEditableSubscription;
    private Subscription mEditableSearchSubscription;
    private Subscription mErrorSubscription;
    private Subscription mRequestSuccessSubscription;
    /**
     * Set only through editableViewEnabled; while true, item clicks are ignored and the Done
     * action commits the editable value instead of the whole form.
     */
    private boolean mIsEditableView;

    public NetworkListingFormFragmentViewPresenter(FormManager formManager) {
        // Any FormManager is accepted but cast to EditableFormManager, so another kind throws
        // ClassCastException here; later calls also cast it to NetworkListingFormManager.
        mFormManager = (EditableFormManager) formManager;
    }

    /**
     * Observer that listens to clicks on formItems, i.e. price, seats, event
     * Switches an editable view in
     */
    private Observer<TaskKey> formItemClickObserver = new Observer<TaskKey>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "formItemClickObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "formItemClickObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(TaskKey taskKey) {
            // Dropping clicks while an editable view is open keeps a second tap from replacing the
            // key of the field being edited.
            if (!mIsEditableView) {
                JLog.w(TAG, "formItemClickObserver - onNext: " + taskKey.toString());
                mEditableTaskKey = taskKey;
                formItemClickSelection(taskKey);
            }
        }
    };

    /**
     * Observer that listens for search queries entered in the event picker
     */
    private Observer<String> editableSearchObserver = new Observer<String>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "editableUpdateObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "editableUpdateObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(String query) {
            // The query goes straight to the manager; the log lines read mEditableViewPresenter,
            // so this relies on registerEditableViewSubject having set it first.
            JLog.w(TAG, "editableSearchObserver - onNext: " + query);
            JLog.w(TAG, "editable taskkey: " + mEditableTaskKey);
            JLog.w(TAG, "editable default value: " + mEditableViewPresenter.getDefaultValue());
            ((NetworkListingFormManager)mFormManager).setEventSearchQuery(query);
        }
    };

    /**
     * Listens to value updates from within the editable view.
     * Values that need no confirmation are applied straight away
     */
    private Observer<Object> editableUpdateObserver = new Observer<Object>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "editableUpdateObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "editableUpdateObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Object o) {
            JLog.w(TAG, "editableUpdateObserver - onNext: " + o.toString());
            JLog.w(TAG, "editable taskkey: " + mEditableTaskKey);
            JLog.w(TAG, "editable default value: " + mEditableViewPresenter.getDefaultValue());
            JLog.w(TAG, "updateValue: " + o.toString());
            // For fields that need confirmation, Done is enabled only when the value differs from
            // the presenter's default, so typing the default back disables it again; fields
            // without confirmation are committed on every update.
            if (mEditableViewPresenter.requiresConfirmation()) {
                mViewModel.enableDoneAction(!o.equals(mEditableViewPresenter.getDefaultValue()));
            }
            if(!mEditableViewPresenter.requiresConfirmation()) {
                setConfirmedValue();
            }
        }
    };

    /**
     * Handles only the constraints scenario, and only in edit mode, by revealing the editable
     * section and hiding the delete button; start delivers these on an io thread.
     */
    private Observer<Integer> errorObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "error observer - onCompleted ");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "error observer - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Integer scenario) {
            if (scenario == NetworkListingFormManager.CONSTRAINTS_SCENARIO) {
                if (mFormManager.getFormMode() == FormManager.MODE_EDIT) {
                    mViewModel.setEditableSectionVisibility(true);
                    mViewModel.setDeleteButtonVisibility(false);
                }
            }
        }
    };

    private Observer<Integer> successObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "error observer - onCompleted ");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "error observer - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Integer scenario) {
            JLog.w(TAG, "success observer - onNext: " + scenario);
            // Creating a listing switches the form to edit mode, then reads the new listing's id
            // and the delete permission inside a callback posted to the main thread.
            if (scenario == NetworkListingFormManager.CREATE_LISTING_SCENARIO) {

                // Passing MODE_EDIT means setFormMode will not open the event picker, which it
                // does only for create mode.
                setFormMode(FormManager.MODE_EDIT);

                //Show delete button
                Observable.just(true, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean schedule) {
                                NetworkListing listing = ((NetworkListingFormManager)mFormManager).getNetworkListing();
                                JLog.w(TAG, "Listing Id: " + listing.mNetworkListingId);
                                mViewModel.listingCreated(listing.mNetworkListingId);
                                mViewModel.setDeleteButtonVisibility(mFormManager.canDeleteListing());
                            }
                        });

            } else if (scenario == NetworkListingFormManager.DELETE_LISTING_SCENARIO) {
                mViewModel.listingDeleted();

            } else if (scenario == NetworkListingFormManager.CONSTRAINTS_SCENARIO){
                // Unlike errorObserver, a successful constraints load also shows the delete button
                // when the manager allows deletion.
                mViewModel.setEditableSectionVisibility(true);
                mViewModel.setDeleteButtonVisibility(mFormManager.canDeleteListing());
            }
        }
    };

    @Override
    public void actionBarDoneClicked() {
        // The same Done button either commits the open field or submits the whole form, depending
        // on the editable flag.
        if (mIsEditableView) {
            JLog.w(TAG, "action bar click in editable mode");
            setConfirmedValue();
        } else {
            JLog.w(TAG, "action bar click in form mode");
            mFormManager.doneActionClickForm();
        }
    }

    @Override
    public void deleteListing() {
        ((NetworkListingFormManager) mFormManager).deleteListing();
    }

    @Override
    public void editableViewEnabled(boolean isEnabled) {
        mIsEditableView = isEnabled;
    }

    @Override
    public void resume() {
        JLog.w(TAG, "Resume");
        mFormManager.resume();

        // In create mode with no event chosen yet, resuming opens the event picker straight away.
        if (mFormManager.getFormMode() == FormManager.MODE_CREATE &&
                ((NetworkListingFormManager)mFormManager).getEvent() == null) {
            getSearchEventView();
        }
    }

    @Override
    public void finish() {
        mFormManager.finish();
        // Each single subscription is checked for null, since start or registerEditableViewSubject
        // may never have run; clearing the map lets a later addFormItems start fresh.
        if (mEditableSubscription != null && !mEditableSubscription.isUnsubscribed()) {
            mEditableSubscription.unsubscribe();
        }
        if (mEditableSearchSubscription != null && !mEditableSearchSubscription.isUnsubscribed()) {
            mEditableSearchSubscription.unsubscribe();
        }
        for (Subscription clickSubscription : clickSubscriptions.values()) {
            clickSubscription.unsubscribe();
        }
        clickSubscriptions.clear();
        if (mErrorSubscription != null && !mErrorSubscription.isUnsubscribed()) {
            mErrorSubscription.unsubscribe();
        }
        if (mRequestSuccessSubscription != null && !mRequestSuccessSubscription.isUnsubscribed()) {
            mRequestSuccessSubscription.unsubscribe();
        }
    }

    @Override
    public void addFormItems(ViewModel... viewModel) {
        // The manager receives every model, but only FormItemViewModels with a presenter get click
        // wiring, and their view tag must be a TaskKey for the cast to succeed.
        mFormManager.addFormItems(viewModel);
        for (ViewModel formItemModel : viewModel) {
            if (formItemModel instanceof FormItemViewModel) {
                if (formItemModel.getPresenter() != null) {
                    if (clickSubscriptions.containsKey(formItemModel.getViewTag())) {
                        clickSubscriptions.get(formItemModel.getViewTag()).unsubscribe();
                    }
                    // Clicks are subscribed and observed on an io thread, so formItemClickObserver
                    // and formItemClickSelection run off the main thread, which is why view work
                    // below is posted to the main thread.
                    clickSubscriptions.put((TaskKey) formItemModel.getViewTag(), ((FormItemPresenter) formItemModel.getPresenter()).getClickObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(formItemClickObserver));
                }

            }
        }
    }

    @Override
    public void formItemClickSelection(final TaskKey taskKey) {
        JLog.w(TAG, "editable view active: " + mIsEditableView);
        if (!mIsEditableView) {
            final TaskKey localTaskKey = taskKey;
            if (localTaskKey != null) {

                // The Done button is shown only for fields whose editable view requires
                // confirmation; fields with no editable view leave it unchanged.
                if (mFormManager.getEditableView(taskKey) != null) {
                    setDoneButtonVisibility(mFormManager.getEditableView(taskKey).isRequiresConfirm());
                }

                // Price and proceeds open through callIntent instead of an inline editable,
                // passing whether the form is in create mode and the current listing.
                if (taskKey == TaskKey.WEBSITE_PRICE || taskKey == TaskKey.PROCEEDS) {

                    mViewModel.callIntent(taskKey, mFormManager.getFormMode() == FormManager.MODE_CREATE,
                            ((NetworkListingFormManager) mFormManager).getNetworkListing());

                } else if (taskKey == TaskKey.PUBLISH_OPTIN ||
                        taskKey == TaskKey.LMS_OPTIN) {
                    // Opt-in toggles have no editable view; they are committed at once with a null
                    // value.
                    mFormManager.doneActionClickEditable(taskKey, null);
                } else {
                    // getEditableView runs on the calling io thread and only the result is handed
                    // to the main thread; a null model shows nothing.
                    Observable.just(mFormManager.getEditableView(taskKey), AndroidSchedulers.mainThread())
                            .subscribe(new Action1<EditableView>() {
                                @Override
                                public void call(EditableView model) {
                                    if (model != null) {
                                        JLog.w(TAG, "click observable on main thread: " + model.toString());
                                        mViewModel.setDeleteButtonVisibility(false);

                                        mViewModel.showEditable(localTaskKey, model.getViewId(), model);
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public boolean isEditableEnabled() {
        return mIsEditableView;
    }

    @Override
    public void registerEditableViewSubject(ViewModel editableViewModel) {
        // Only one editable presenter is tracked; registering a new one replaces both the
        // presenter and its update subscription.
        if (editableViewModel.getPresenter() instanceof EditableViewPresenter) {
            mEditableViewPresenter = (EditableViewPresenter) editableViewModel.getPresenter();
            if (mEditableSubscription != null && !mEditableSubscription.isUnsubscribed()) {
                mEditableSubscription.unsubscribe();
            }
            mEditableSubscription = mEditableViewPresenter.getUpdateSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editableUpdateObserver);
        }
        if (editableViewModel.getPresenter() instanceof EditableSearchViewPresenter) {
            if (mEditableSearchSubscription != null && !mEditableSearchSubscription.isUnsubscribed()) {
                mEditableSearchSubscription.unsubscribe();
            }
            // The search subject is taken from mEditableViewPresenter as set above, so the search
            // observer follows the same presenter as the update observer.
            mEditableSearchSubscription = ((EditableSearchViewPresenter) mEditableViewPresenter).getSearchSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editableSearchObserver);
        }
    }

    @Override
    public void setFormMode(int mode) {
        mFormManager.setFormMode(mode);
        // Entering create mode with no event on the view model opens the event picker.
        if (mode == FormManager.MODE_CREATE &&
                mViewModel.getEvent() == null) {
            getSearchEventView();
        }
    }

    @Override
    public void setNetworkListingId(String listingId) {

        JLog.w(TAG, "setting networkListingId: " + listingId);
        // Edit mode is set before the id reaches the manager.
        mFormManager.setFormMode(FormManager.MODE_EDIT);
        ((NetworkListingFormManager)mFormManager).setNetworkListingId(listingId);

    }

    public void setPriceRevalueResults(BigDecimal websitePriceVal, String websitePriceLabel,
                                       BigDecimal proceedsVal, String proceedsLabel) {
        ((NetworkListingFormManager) mFormManager).setPriceRevalueResult(websitePriceVal,
                websitePriceLabel, proceedsVal, proceedsLabel);

        // Revaluing prices re-runs validation so Done reflects the new values; this has effect
        // only in create mode.
        validateForm();
    }

    @Override
    public void setViewModel(com.lanrodex.pluginlib.viewmodel.ViewModel viewModel) {
        mViewModel = (NetworkListingFormViewModel) viewModel;
    }

    @Override
    public void start() {
        JLog.w(TAG, "inisde start");
        // The editable section stays hidden until a constraints scenario arrives, and the view
        // model's event is passed to the manager before validation and manager start.
        mViewModel.setEditableSectionVisibility(false);
        ((NetworkListingFormManager) mFormManager).setEvent(mViewModel.getEvent());
        validateForm();
        mFormManager.start();

        // Subscriptions are created only when none is active, so repeated start calls do not
        // attach duplicate observers.
        if (mErrorSubscription == null || mErrorSubscription.isUnsubscribed()) {
            mErrorSubscription = mFormManager.getErrorObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(errorObserver);
        }

        if (mRequestSuccessSubscription == null || mRequestSuccessSubscription.isUnsubscribed()) {
            mRequestSuccessSubscription = mFormManager.getReqestSuccessObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(successObserver);
        }
    }

    @Override
    public void validateForm() {
        // Form validity drives Done only in create mode; in edit mode its state comes from the
        // editable flow.
        if (mFormManager.getFormMode() == FormManager.MODE_CREATE) {
            JLog.w(TAG, "Validation result: " + mFormManager.isValidForm());
            mViewModel.enableDoneAction(mFormManager.isValidForm());
        }
    }

    protected void setConfirmedValue() {
        mViewModel.setActionTitle(null);
        // The value is committed under the current key before getNextAction is asked, so the
        // manager sees the new value when picking the next field.
        mFormManager.doneActionClickEditable(mEditableTaskKey, mEditableViewPresenter.getValue());
        if (mEditableTaskKey == TaskKey.SELECT_EVENT) {

            mViewModel.hideKeyboard();
        }
        TaskKey nextEditableView = mFormManager.getNextAction(mEditableTaskKey);
        // With a next key the view model swaps editables and the key advances; with null the
        // editable closes and the delete button returns if deletion is allowed.
        if (nextEditableView != null) {

            mViewModel.switchEditables(mEditableTaskKey, nextEditableView);
            mEditableTaskKey = nextEditableView;
        } else {
            //Show delete button
            mViewModel.setDeleteButtonVisibility(mFormManager.canDeleteListing());
            mViewModel.hideEditable(mEditableTaskKey);
        }
        validateForm();
        // After committing, Done stays visible only in create mode, where it submits the form.
        setDoneButtonVisibility(mFormManager.getFormMode() == FormManager.MODE_CREATE);
    }

    private void getSearchEventView() {
        // Done is hidden first, then the event-selection editable is shown on the main thread and
        // becomes the active key.
        mViewModel.setDoneButtonVisibility(false, false);

        Observable.just(mFormManager.getEditableView(TaskKey.SELECT_EVENT), AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<EditableView>() {
                    @Override
                    public void call(EditableView model) {
                        if (model != null) {
                            JLog.w(TAG, "click observable on main thread: " + model.toString());
                            mEditableTaskKey = TaskKey.SELECT_EVENT;
                            mViewModel.showEditable(TaskKey.SELECT_EVENT, model.getViewId(), model);
                        }
                    }
                });
    }

    private void setDoneButtonVisibility(boolean isVisible) {

        // The visibility value is posted to the main thread so callers on io threads can use this
        // safely.
        Observable.just(isVisible, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isVisible) {
                        mViewModel.setDoneButtonVisibility(isVisible, true);
                    }
                });
    }
}
