/*
 * Base Parcelable that holds an untyped object; it writes nothing itself, and its Parcel
 * constructor only calls the populateObject hook, which subclasses override to read their own
 * data.
 */
package com.lanrodex.pluginnative.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelParcel implements Parcelable {

    protected Object mObject;

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ModelParcel(Parcel in) {
        // An override of populateObject runs before the subclass's own field initializers, so it
        // cannot rely on them.
        populateObject(in);
    }

    protected void populateObject(Parcel in) {

    }

    public static final Creator<ModelParcel> CREATOR = new Creator<ModelParcel>() {
        @Override
        public ModelParcel createFromParcel(Parcel in) {
            return new ModelParcel(in);
        }

        @Override
        public ModelParcel[] newArray(int size) {
            return new ModelParcel[size];
        }
    };

}
