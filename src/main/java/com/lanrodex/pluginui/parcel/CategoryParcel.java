/*
 * Carries a Category through Android Parcels by wrapping it. writeToParcel writes id, name, image
 * URL and the two flags in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. getValue hands out the wrapped Category, not this object's
 * inherited fields.
 */
package com.lanrodex.pluginui.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrodex.pluginlib.model.Category;

public class CategoryParcel extends Category implements Parcelable {

    /**
     * Both constructors replace this; the Category constructor may even store null, which
     * writeToParcel handles.
     */
    private Category mCategory = new Category();
    public static final Parcelable.Creator<CategoryParcel> CREATOR = new Creator<CategoryParcel>() {
        @Override
        public CategoryParcel createFromParcel(Parcel source) {
            return new CategoryParcel(source);
        }

        @Override
        public CategoryParcel[] newArray(int size) {
            return new CategoryParcel[size];
        }
    };

    public CategoryParcel(Parcel in) {
        mCategory = new Category();
        mCategory.mId = in.readInt();
        mCategory.mName = in.readString();
        mCategory.mImageUrl = in.readString();
        // Flags travel as ints; only 1 reads as true, any other value as false.
        mCategory.mHasChildren = in.readInt() == 1;
        mCategory.mHasEvents = in.readInt() == 1;
    }

    public Category getValue() {
        return this.mCategory;
    }

    public CategoryParcel(Category category) {
        this.mCategory = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.mCategory != null) {
            dest.writeInt(this.mCategory.mId);
            dest.writeString(this.mCategory.mName);
            dest.writeString(this.mCategory.mImageUrl);
            dest.writeInt(this.mCategory.mHasChildren ? 1 : 0);
            dest.writeInt(this.mCategory.mHasEvents ? 1 : 0);
        } else {
            // Placeholders keep the five-value layout, so a null category is read back as one with
            // id 0, null strings and false flags, not as null.
            dest.writeInt(0);
            dest.writeString(null);
            dest.writeString(null);
            dest.writeInt(0);
            dest.writeInt(0);
        }
    }
}
