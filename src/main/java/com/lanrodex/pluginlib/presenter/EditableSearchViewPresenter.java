package com.lanrodex.pluginlib.presenter;

import rx.subjects.PublishSubject;

/**
 *  Presenter interface for use by Editable search view
 */
public interface EditableSearchViewPresenter extends EditableViewPresenter {

    /**
     * Provides a subject to which search queries are published
     */
    PublishSubject<String> getSearchSubject();

    /**
     * In the search list implementation, null or empty queries hide the list and are never
     * published.
     */
    void queryUpdate(String newQuery);
}
