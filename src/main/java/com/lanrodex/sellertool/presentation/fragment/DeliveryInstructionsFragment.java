package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginui.view.TransactionDetailAddressPanel;
import com.lanrodex.sellertool.R;

/**
 * Shows the delivery or drop-off instructions of a transaction: the message and the address from
 * the action's response. TransactionDetailFragment opens it with the intent action
 * com.lanrodex.action.VIEW_DELIVERY_INSTRUCTIONS or VIEW_DROPOFF_INSTRUCTIONS.
 */
public class DeliveryInstructionsFragment extends Fragment {

    private static final String TAG = "DELIVERY_INSTRUCTIONS_FRAGMENT";

    /**
     * Intent extras of the host activity: the instructions message (String) and the address as a
     * JSON form of {@link Address} (String). Either may be absent.
     */
    public static final String EXTRA_DELIVERY_MESSAGE = "EXTRA_DELIVERY_MESSAGE";
    public static final String EXTRA_DELIVERY_ADDRESS = "EXTRA_DELIVERY_ADDRESS";

    private String mMessage;
    private Address mAddress;
    private boolean mIsDropOff;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity.getIntent() != null) {
            mIsDropOff = "com.lanrodex.action.VIEW_DROPOFF_INSTRUCTIONS".equals(activity.getIntent().getAction());

            if (activity.getIntent().getExtras() != null) {
                mMessage = activity.getIntent().getExtras().getString(EXTRA_DELIVERY_MESSAGE);
                if (activity.getIntent().getExtras().containsKey(EXTRA_DELIVERY_ADDRESS)) {
                    mAddress = new Gson().fromJson(activity.getIntent().getExtras().getString(EXTRA_DELIVERY_ADDRESS), Address.class);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_delivery_instructions, container, false);

        ((TextView) layout.findViewById(R.id.delivery_message)).setText(mMessage);
        // A null address hides the address panel.
        ((TransactionDetailAddressPanel) layout.findViewById(R.id.delivery_address)).setData(mAddress);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(mIsDropOff ?
                R.string.self_service_action_drop_off_instructions :
                R.string.self_service_action_delivery_instructions);
    }
}
