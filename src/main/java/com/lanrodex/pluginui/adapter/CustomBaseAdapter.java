/*
 * Base for list adapters backed by a plain array: subclasses supply item ids and views, while
 * count and item lookup read the shared array, which setData swaps in and announces through a
 * single-value Observable subscription.
 */
package com.lanrodex.pluginui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class CustomBaseAdapter<T> extends BaseAdapter {
    private static final String TAG = "OBSERVABLE ADAPTER";
    protected Context mContext;
    protected T[] mData;

    public CustomBaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null is ignored and the current array kept; otherwise the new array is stored and
     * notifyDataSetChanged is called together inside the subscription callback, not directly in
     * this method.
     */
    public final void setData(final T[] data) {
        if (data != null) {
            Observable.just(true, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    mData = data;
                    CustomBaseAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public final T[] getData() {
        return mData;
    }

    public final int getCount() {
        return (mData == null) ? 0 : mData.length;
    }

    public final Object getItem(int i) {
        return (mData == null || i >= mData.length) ? null : mData[i];
    }

    @Override
    abstract public long getItemId(int i);

    @Override
    abstract public View getView(int i, View view, ViewGroup viewGroup);
}
