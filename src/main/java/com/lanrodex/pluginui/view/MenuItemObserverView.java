/*
 * Shows one menu entry whose title and icon views are bound to a BehaviorSubject of MenuItem. The
 * entry marks itself selected when a shared selected-key subject emits this item's key. setData
 * stores the item and pushes it into the subject. init passes that subject, along with the
 * MenuItem getter methods looked up by name, to two ObserverTextViews. The three-argument
 * constructor sets the item before subscribing to the selection subject.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class MenuItemObserverView extends LinearLayout {
    private static final String TAG = "MENU_ITEM_OBSERVER_VIEW";
    private static final String GET_LABEL = "getLabel";
    private static final String GET_ICON = "getIcon";

    private MenuItem mItem;
    /**
     * Created while mItem is still null, so null is the subject's starting value.
     */
    private BehaviorSubject<MenuItem> itemSubject = BehaviorSubject.create(mItem);

    public MenuItemObserverView(Context context) {
        super(context);
        init();
    }

    public MenuItemObserverView(Context context, MenuItem item, BehaviorSubject<Integer> subject) {
        this(context);
        setData(item);
        setSelectedSubject(subject);
    }

    public void setSelectedSubject(BehaviorSubject<Integer> subject){
        // A BehaviorSubject replays its latest value to each new subscriber, so a view created
        // after a selection still receives the current key. Updates are delivered on the main
        // thread.
        subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedObserver());
    }

    public MenuItem getMenuItem(){
        return mItem;
    }

    public void setData(MenuItem item){
        mItem = item;
        itemSubject.onNext(mItem);
    }

    /**
     * The tag is the item's key rather than any tag set with setTag, so mItem must be set first.
     */
    @Override
    public Object getTag(){
        return mItem.getKey();
    }

    public int getKey(){
        return mItem.getKey();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.menu_list_item, this, true);
        // The getters are looked up by name, so renaming getLabel or getIcon on MenuItem makes
        // this throw NoSuchMethodException. The exception is only logged, and the views from the
        // failing lookup onward stay unbound.
        try {
            ((ObserverTextView)findViewById(R.id.account_action_title))
                    .subscribeTo(itemSubject, MenuItem.class.getMethod(GET_LABEL));
            ((ObserverTextView)findViewById(R.id.action_icon))
                    .subscribeTo(itemSubject, MenuItem.class.getMethod(GET_ICON));
            ((ObserverTextView)findViewById(R.id.action_icon))
                    .setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_path)));
        } catch (NoSuchMethodException e) {
            JLog.e(e);
        }
    }

    private void updateSelected(int key){
        // With no item, the view is never selected. Otherwise key 3, for example, selects only the
        // view whose item key is 3 and deselects all the others.
        setSelected((mItem != null) && key == mItem.getKey());
    }

    private Observer<Integer> selectedObserver() {
        return new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(Integer key) {
                updateSelected(key);
            }
        };
    }
}
