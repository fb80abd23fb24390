package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A list of venues
 */
public class VenueList extends ListEntity<Venue> {

    /**
     * Get a string representation of this list
     */
    @Override
    public String toString() {
        // The output reads VenueList(v1, v2), and an empty list gives VenueList().
        StringBuilder sb = new StringBuilder();
        sb.append("VenueList"); //$NON-NLS-1$
        sb.append("("); //$NON-NLS-1$

        int count = 0;
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            Venue venue = (Venue) iterator.next();

            if (count > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(venue.toString());

            count++;
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }
    
    /**
     * Sort the list of venues in alphabetical order
     */
    public void sort() {
        // Sorts mList in place with String.compareTo, which is case-sensitive, so names with
        // uppercase initials come before lowercase ones. Every venue needs a non-null name.
        Collections.sort(mList, new Comparator<Venue>() {
            @Override
            public int compare(Venue venue1, Venue venue2) {
               return venue1.mName.compareTo(venue2.mName);
            }
        });
    }
    
}
