/*
 * Presents a search box backed by a nested list. setViewModel must receive a SearchListViewModel
 * before setEditableView runs. setEditableView sets the hint and item layout, subscribes to
 * selections from the nested EditableListViewPresenter and forwards each one through valueUpdate,
 * and subscribes to the search view's list-data observable to refresh the list. queryUpdate
 * publishes non-empty queries on the search subject and hides the list for empty ones. finish
 * releases both subscriptions.
 */
package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.editable.EditableSearchView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.SearchListViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Implementation of EditableSearchListViewPresenter
 * Publishes string queries through the search subject and subscribes to list data
 * and list selection updates
 */
public class EditableSearchListViewPresenter implements EditableSearchViewPresenter {

    private static final String TAG = "EDITABLE SEARCH VIEW";
    private int mEventId;
    private EditableSearchView mEditableView;
    /**
     * Reassigned by listDataObserver after an error, so finish releases whichever subscription is
     * current.
     */
    private Subscription mListUpdateSubscription;
    private Subscription mListSelectionSubscription;

    PublishSubject<Object> valueUpdateSubject = PublishSubject.create();
    PublishSubject<String> searchSubject = PublishSubject.create();

    private SearchListViewModel mViewModel;
    private Event mEvent;
    StringResource mStringResource;

    public EditableSearchListViewPresenter(StringResource stringResource) {
        mStringResource = stringResource;
    }

    @Override
    public void start() {

    }

    @Override
    public void finish() {
        // Both subscriptions stay null unless setEditableView received an EditableSearchView,
        // hence the null checks.
        if (mListSelectionSubscription != null && !mListSelectionSubscription.isUnsubscribed()) {
            mListSelectionSubscription.unsubscribe();
        }
        if (mListUpdateSubscription != null && !mListUpdateSubscription.isUnsubscribed()) {
            mListUpdateSubscription.unsubscribe();
        }
    }

    @Override
    public PublishSubject<String> getSearchSubject() {
        return searchSubject;
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }

    @Override
    public PublishSubject<Object> getUpdateSubject() {
        return valueUpdateSubject;
    }

    @Override
    public Object getValue() {
        // Returns the last Event received through valueUpdate, or null if none has arrived;
        // non-Event updates do not change it.
        return mEvent;
    }

    @Override
    public void queryUpdate(String query) {
        // Null or empty text hides the list without publishing anything on the search subject.
        if (query == null || query.length() == 0) {
            mViewModel.setListVisibility(false);
        } else {
            searchSubject.onNext(query);
        }
    }

    @Override
    public boolean requiresConfirmation() {
        // Fixed at false; a selection from the list is forwarded straight through valueUpdate.
        return false;
    }

    @Override
    public void setDefaultValue(Object value) {
    }

    @Override
    public void valueUpdate(Object newValue) {
        if (newValue instanceof Event) {
            mEvent = (Event) newValue;
        }
        // Every update is forwarded, including non-Event values that leave mEvent unchanged.
        valueUpdateSubject.onNext(newValue);
    }

    @Override
    public void setEditableView(EditableView editable) {
        JLog.w(TAG, "setEditableView");
        if (editable instanceof EditableSearchView) {
            JLog.w(TAG, "setEditableView: " + editable.toString());
            mEditableView = (EditableSearchView) editable;
            if (!Utils.isNullOrEmpty(mEditableView.getHint())) {
                mViewModel.setHint(mEditableView.getHint());
            }
            mViewModel.setItemViewId(mEditableView.getListItemViewId());
            // The nested list presenter must be an EditableListViewPresenter, or the cast throws.
            // Its selection updates are received on an io thread and passed to valueUpdate.
            mListSelectionSubscription = ((EditableListViewPresenter) mViewModel.getListViewModel().getPresenter())
                    .getUpdateSubject()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(listSelectionObserver);
            // List data is fetched on an io thread but delivered on the main thread, because
            // onNext writes to the view model.
            mListUpdateSubscription = mEditableView.getListDataObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listDataObserver);
        }
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        if (viewModel instanceof SearchListViewModel) {
            mViewModel = (SearchListViewModel) viewModel;
        }
    }

    /**
     * Initialized as a field when the presenter is constructed, so it exists before
     * setEditableView subscribes it.
     */
    private Observer<Object> listSelectionObserver = new Observer<Object>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            valueUpdate(o);
        }
    };

    private Observer<List<EditableViewData>> listDataObserver = new Observer<List<EditableViewData>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.w(TAG, "listdata error: " + e);
            mViewModel.setListVisibility(false);
            // The failed subscription has ended; subscribe again so later queries still refresh the list.
            mListUpdateSubscription = mEditableView.getListDataObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }

        @Override
        public void onNext(List<EditableViewData> editableViewData) {
            JLog.w(TAG, "listdata update: " + editableViewData);
            // A null list is ignored and leaves the previous list and its visibility in place.
            if (editableViewData != null) {
                mViewModel.setListData(editableViewData);
                // A non-empty result clears the empty text and shows the list. An empty one hides
                // the list and shows the "empty_listing_list" string resource.
                if (editableViewData.size() > 0) {
                    mViewModel.setEmptyListText(null);
                    mViewModel.setListVisibility(true);
                } else {
                    mViewModel.setListVisibility(false);
                    mViewModel.setEmptyListText(mStringResource.stringFromName("empty_listing_list"));
                }
            }
        }
    };
}
