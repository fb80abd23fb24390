package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.presenter.FormFragmentPresenter;

/**
 * Form presenter that can also load an existing listing by id and delete it.
 */
public interface NetworkListingFormPresenter extends FormFragmentPresenter {

    /**
     * Load an existing ListingId and switch from ADD to EDIT mode
     * @param listingId Network Listing Id
     */
    void setNetworkListingId(String listingId);

    /**
     * Delete a listing
     */
    void deleteListing();
}
