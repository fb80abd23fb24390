package com.lanrodex.pluginlib.form.editable;

import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * ListView plus the query text and an observable for the result of performing a search with the
 * query text.
 */
public class EditableSearchView extends EditableListView {
    private PublishSubject<List<EditableViewData>> mListDataSubject;
    private String mQueryText;

    public EditableSearchView(TaskKey taskKey, int viewId, int listItemViewId) {
        super(taskKey, viewId, listItemViewId);
        mListDataSubject = PublishSubject.create();
    }

    /**
     * Raw type. Emitted values are the List<EditableViewData> passed to setListData.
     */
    public Observable getListDataObservable() {
        return mListDataSubject;
    }

    public String getQueryText() {
        return mQueryText;
    }

    @Override
    public void setListData(List<EditableViewData> listData) {
        // Assigns the field directly instead of calling super, then emits the list. PublishSubject
        // does not replay, so only subscribers present at this call receive it.
        mListData = listData;
        mListDataSubject.onNext(listData);
    }

    public void setQueryText(String queryText) {
        mQueryText = queryText;
    }
}
