/*
 * Turns a list of image URLs into a pager of zoomable image views. setData builds one view per URL
 * and shows a loading placeholder in it. It marks that index as busy in the RequestProcessHandler
 * singleton and starts a Picasso load whose callback clears the busy state. On error the callback
 * also swaps in a fallback drawable. The pager methods then attach and detach these prebuilt views
 * by position, and getCount stays zero until setData has run.
 */
package com.lanrodex.sellertool.presentation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginui.view.TouchImageView;
import com.lanrodex.sellertool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over one zoomable image view per URL, each filled by the shared Picasso instance obtained in
 * the constructor.
 */
public class ETicketsPagerAdapter extends PagerAdapter{

    private static final String TAG = "ETICKETS PAGER ADAPTER";
    /**
     * Built only by setData and null before it, which getCount treats as no pages.
     */
    List<TouchImageView> mImageViews;
    Context mContext;
    Picasso mPicasso;

    /**
     * The list is changed in place, so any URL rewritten below is rewritten for the caller too,
     * and each call discards the previous views.
     */
    public void setData(List<String> urls) {

        mImageViews = new ArrayList<TouchImageView>();
        for(int i =0; i< urls.size();i++){
            // A URL holding the first host string gets it swapped for the second before loading.
            if (urls.get(i).contains("qa.public.example")) {
                String corpUrl = urls.get(i).replace("qa.public.example", "qa.internal.example");
                urls.set(i, corpUrl);
            }
            mImageViews.add(new TouchImageView(mContext));
            mImageViews.get(i).setImageDrawable(mContext.getResources().getDrawable(R.drawable.loading_image));
            // The request key is the index as a long, the same key PicassoCallback later clears,
            // so index i stays busy until its load ends either way.
            RequestProcessHandler.instance().updateRequestState((long) i, true);
            mPicasso.load(urls.get(i)).into(mImageViews.get(i), new PicassoCallback((long) i));
        }
        notifyDataSetChanged();
    }
    public ETicketsPagerAdapter(Context context){
        mContext = context;
        mPicasso = Picasso.with(mContext);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are prebuilt, so a page only attaches the stored view for its position.
        container.addView(mImageViews.get(position));
        return mImageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Keeps the page index so the callback can reach both the view and the request key for that
     * page.
     */
    class PicassoCallback implements Callback{

        Long mKey;
        public PicassoCallback(Long key){
            mKey = key;
        }
        @Override
        public void onSuccess() {
            handleLoadingFinished();
        }

        @Override
        public void onError() {
            // On failure the loading placeholder is replaced with the fallback drawable before the
            // busy state is cleared.
            mImageViews.get(mKey.intValue()).setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_logo));
            handleLoadingFinished();
        }

        private void handleLoadingFinished(){
            RequestProcessHandler.instance().updateRequestState(mKey, false);
        }
    }
}
