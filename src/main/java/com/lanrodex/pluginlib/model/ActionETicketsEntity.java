/*
 * Action value holding a list of image URLs. equals treats two null lists as equal and otherwise
 * compares the lists element by element in order.
 */
package com.lanrodex.pluginlib.model;

import java.util.List;

public class ActionETicketsEntity implements ActionValueEntity {
    /**
     * Package-private field, readable and writable directly within the package as well as through
     * the getter and setter.
     */
    List<String> mImageURLs;

    public ActionETicketsEntity() {
        super();
    }

    public ActionETicketsEntity(List<String> imageURLs) {
        this.mImageURLs = imageURLs;
    }

    public List<String> getImageURLs() {
        return mImageURLs;
    }

    public void setImageURLs(List<String> imageURLs) {
        this.mImageURLs = imageURLs;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionETicketsEntity").append(" ( ");
        if (mImageURLs != null) {
            // Each URL is appended as ", imageUrl: u", so two URLs give "ActionETicketsEntity ( ,
            // imageUrl: a, imageUrl: b )".
            for (String imageUrl : mImageURLs) {
                sb.append(", imageUrl: ").append(imageUrl);
            }
        }
        sb.append(" )");

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ActionETicketsEntity)) {
            return false;
        }

        // Returns false when exactly one side has a null list.
        if (mImageURLs == null && ((ActionETicketsEntity) o).mImageURLs != null ||
                mImageURLs != null && ((ActionETicketsEntity) o).mImageURLs == null) {
            return false;
        }

        // both lists are null or both are set here
        return mImageURLs == null || mImageURLs.equals(((ActionETicketsEntity) o).mImageURLs);
    }
}
