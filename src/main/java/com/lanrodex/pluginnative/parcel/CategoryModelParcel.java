/*
 * Carries a Category across a Parcel: writeToParcel writes its five fields as int, string, string,
 * int flag and int flag, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the writer and the reader must be changed together.
 */
package com.lanrodex.pluginnative.parcel;

import android.os.Parcel;

import com.lanrodex.pluginlib.model.Category;

public class CategoryModelParcel extends ModelParcel {

    private Category mCategory = new Category();

    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mObject != null) {
            dest.writeInt(mCategory.mId);
            dest.writeString(mCategory.mName);
            dest.writeString(mCategory.mImageUrl);
            // Booleans are stored as 1 or 0 and read back by comparing with 1.
            dest.writeInt(mCategory.mHasChildren ? 1 : 0);
            dest.writeInt(mCategory.mHasEvents ? 1 : 0);
        }
    }

    protected CategoryModelParcel(Parcel in) {
        super(in);
        // mCategory's field initializer runs after super(in) returns, so these reads fill a fresh
        // Category.
        mCategory.mId = in.readInt();
        mCategory.mName = in.readString();
        mCategory.mImageUrl = in.readString();
        mCategory.mHasChildren = in.readInt() == 1;
        mCategory.mHasEvents = in.readInt() == 1;
    }

    public static final Creator<CategoryModelParcel> CREATOR = new Creator<CategoryModelParcel>() {
        @Override
        public CategoryModelParcel createFromParcel(Parcel in) {
            return new CategoryModelParcel(in);
        }

        @Override
        public CategoryModelParcel[] newArray(int size) {
            return new CategoryModelParcel[size];
        }
    };

}
