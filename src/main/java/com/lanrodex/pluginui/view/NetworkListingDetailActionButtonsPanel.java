/*
 * Holds one unpublish button for a network listing detail screen and reports presses as action
 * codes. setData decides the button's visibility from three flags. Each press publishes
 * NETWORK_LISTING_UPDATE_UNPUBLISHED on a PublishSubject, which observers join through
 * subscribeToActionSubject.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.R;

import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NetworkListingDetailActionButtonsPanel extends LinearLayout {
    private Button mUnpublishButton;
    private PublishSubject<Integer> mActionSubject = PublishSubject.create();

    public NetworkListingDetailActionButtonsPanel(Context context) {
        super(context);
        init();
    }

    public NetworkListingDetailActionButtonsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(boolean isPublished, boolean isUndeliverable, boolean canUnpublish){
        updateUnpublishButton(isPublished, isUndeliverable, canUnpublish);
    }

    public void subscribeToActionSubject(Observer<Integer> observer){
        // observeOn(Schedulers.io()) delivers actions on a background thread, so an observer that
        // touches views must switch to the main thread itself. Because this is a PublishSubject,
        // presses made before subscribing are lost.
        mActionSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
    }

    private void init(){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.network_listing_detail_action_buttons_layout, this, true);
        initialiseLayout();
    }

    private void initialiseLayout(){
        mUnpublishButton = (Button) findViewById(R.id.action_button);
        mUnpublishButton.setText(R.string.unpublish);
        mUnpublishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionSubject.onNext(GlobalConstants.NETWORK_LISTING_UPDATE_UNPUBLISHED);
            }
        });
    }

    private void updateUnpublishButton(boolean isPublished, boolean isUndeliverable, boolean canUnpublish){
        // The button shows only when the listing is published, not undeliverable, and canUnpublish
        // is true. For example, published and deliverable with canUnpublish false gives GONE, and
        // undeliverable hides the button whatever the other two flags are.
        if(isUndeliverable || !isPublished){
            mUnpublishButton.setVisibility(View.GONE);
        }
        else{
            if(canUnpublish) {
                mUnpublishButton.setVisibility(View.VISIBLE);
            }
            else {
                mUnpublishButton.setVisibility(View.GONE);
            }
        }
    }
}
