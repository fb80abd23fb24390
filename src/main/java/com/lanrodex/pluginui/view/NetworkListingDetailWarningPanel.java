/*
 * Warning panel that shows one message line: the undeliverable text when setData gets true, and
 * the unpublished text otherwise. initialiseLayout finds the message view right after inflation,
 * so setData works as soon as either constructor has returned.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginui.R;

public class NetworkListingDetailWarningPanel extends LinearLayout {
    private TextView mMessage;

    public NetworkListingDetailWarningPanel(Context context) {
        super(context);
        init();
    }

    public NetworkListingDetailWarningPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(boolean isUndeliverable){
        // There is no blank case: false selects the unpublished message rather than clearing the
        // text.
        if(isUndeliverable){
            mMessage.setText(getContext().getString(R.string.ticket_undeliverable));
        }
        else{
            mMessage.setText(getContext().getString(R.string.ticket_unpublished));
        }
    }

    private void init(){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.network_listing_detail_warning, this, true);
        initialiseLayout();
    }

    private void initialiseLayout(){
        mMessage = (TextView) findViewById(R.id.alertMessage);
    }

}
