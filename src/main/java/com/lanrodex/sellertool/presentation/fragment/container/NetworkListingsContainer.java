package com.lanrodex.sellertool.presentation.fragment.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingAggregateFragment;

/**
 * Drawer page for the network listings. It holds NetworkListingAggregateFragment (the listing
 * counts by status) as a child fragment; that fragment brings its own menu and data.
 */
public class NetworkListingsContainer extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child manager keeps the child while this page waits on the drawer's back stack and
        // restores it after recreation, so it is added only on a fresh create.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.networkListingAggregateFrame, new NetworkListingAggregateFragment())
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment_network_listings, container, false);
    }
}
