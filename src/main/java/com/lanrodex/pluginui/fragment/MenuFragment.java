package com.lanrodex.pluginui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.activity.BaseDrawerActivity;
import com.lanrodex.pluginui.activity.DrawerFragmentActionManager;
import com.lanrodex.pluginui.utils.AndroidIntentActions;
import com.lanrodex.pluginui.utils.Constants;
import com.lanrodex.pluginui.utils.FontUtils;
import com.lanrodex.pluginui.view.MenuItemObserverView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The drawer menu of a BaseDrawerActivity: one MenuItemObserverView row per entry of
 * Constants.MENU_ITEMS, with the selected entry highlighted. A tapped entry is emitted on
 * intentObservable for the activity to handle, except logout, which calls the activity's
 * handleLogout.
 */
public class MenuFragment extends Fragment {

    private static final String TAG = "MENU_FRAGMENT";

    private PublishSubject<MenuItem> mIntentSubject = PublishSubject.create();
    /**
     * Holds the selected key; every row compares it with its own key. 0 matches no entry.
     */
    private BehaviorSubject<Integer> mSelectionSubject = BehaviorSubject.create(0);

    public Observable<MenuItem> intentObservable() {
        return mIntentSubject;
    }

    public void setCurrentSelection(int key) {
        mSelectionSubject.onNext(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default page's entry is selected until the activity sets another.
        DrawerFragmentActionManager manager = getActionManager();
        mSelectionSubject.onNext(manager.getMenuItemFromAction(manager.getDefaultAction()).getKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView layout = new ScrollView(getActivity());
        LinearLayout menuList = new LinearLayout(getActivity());
        menuList.setOrientation(LinearLayout.VERTICAL);
        layout.addView(menuList);

        for (MenuItem item : getMenuItems()) {
            MenuItemObserverView itemView = new MenuItemObserverView(getActivity(), item, mSelectionSubject);
            itemView.setOnClickListener(mItemClickListener);
            menuList.addView(itemView);
        }

        return layout;
    }

    private DrawerFragmentActionManager getActionManager() {
        return ((BaseDrawerActivity) getActivity()).getActionManager();
    }

    /**
     * Constants.MENU_ITEMS is built here once, unless it was already set. The pages take their
     * label, key and action from the activity's action manager, so the keys match those passed to
     * setCurrentSelection. Send feedback carries the mail data, and logout comes last.
     */
    private List<MenuItem> getMenuItems() {
        if (Constants.MENU_ITEMS == null) {
            DrawerFragmentActionManager manager = getActionManager();
            List<MenuItem> items = new ArrayList<>();
            items.add(getMenuItem(manager, Constants.ACTION_SELLER_INCENTIVES_CONTAINER, FontUtils.IC_HOME));
            items.add(getMenuItem(manager, Constants.ACTION_NETWORK_LISTINGS_CONTAINER, FontUtils.IC_LISTINGS));
            items.add(getMenuItem(manager, Constants.ACTION_TRANSACTIONS_CONTAINER, FontUtils.IC_TRANSACTIONS));
            items.add(getMenuItem(manager, Constants.ACTION_SCHEDULED_PICKUPS, FontUtils.IC_COURIER));

            MenuItem feedback = getMenuItem(manager, Constants.ACTION_ACCOUNT, FontUtils.IC_MESSAGES);
            feedback.setData(AndroidIntentActions.createMailData(getString(R.string.feedback_email_address),
                    getString(R.string.app_name), null));
            items.add(feedback);

            items.add(new MenuItem(getString(R.string.page_name_logout), FontUtils.getIcon(FontUtils.IC_LOGOUT),
                    Constants.KEY_LOGOUT, Constants.ACTION_LOGOUT));
            Constants.MENU_ITEMS = items;
        }

        return Constants.MENU_ITEMS;
    }

    private MenuItem getMenuItem(DrawerFragmentActionManager manager, String action, int icon) {
        MenuItem item = manager.getMenuItemFromAction(action);
        item.setIcon(FontUtils.getIcon(icon));
        return item;
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MenuItem item = ((MenuItemObserverView) view).getMenuItem();
            JLog.w(TAG, "onClick: " + item);

            if (item.getKey() == Constants.KEY_LOGOUT) {
                ((BaseDrawerActivity) getActivity()).handleLogout();
            } else {
                // Entries handled outside this activity (android.intent actions and scheduled
                // pickups, as in BaseDrawerActivity.onMenuItemSelection) leave the current page
                // selected.
                if (!item.getAction().startsWith("android.intent")
                        && !item.getAction().equals(Constants.ACTION_SCHEDULED_PICKUPS)) {
                    mSelectionSubject.onNext(item.getKey());
                }
                mIntentSubject.onNext(item);
            }
        }
    };
}
