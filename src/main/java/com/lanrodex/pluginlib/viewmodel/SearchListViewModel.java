/*
 * List view model with a search hint that also exposes an inner ListViewModel.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface SearchListViewModel extends ListViewModel {
    void setHint(String text);
    ListViewModel getListViewModel();
}
