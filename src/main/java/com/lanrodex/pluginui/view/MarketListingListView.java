/*
 * Hosts a list of market listings with an empty-text view as the alternative, driven by a
 * MarketListingListPresenter injected with the DraggableList qualifier. Each constructor injects
 * first, except in the layout editor, and then inflates, so init can hand this view to the
 * presenter. The presenter is started in onFinishInflate and finished in onDetachedFromWindow.
 * Item-change and selection streams come from casting the inflated list to DraggableListView. Full
 * data sets and single-item updates go to a MarketListingAdapter.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.DraggableList;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.adapter.MarketListingAdapter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MarketListingListView extends FrameLayout implements MarketListingViewModel {
    private static final String TAG = "MARKET_LISTING_LIST_VIEW";
    private ListView mListView;
    private TextView mEmptyText;
    private BaseAdapter mListAdapter;

    @Inject
    @DraggableList
    protected MarketListingListPresenter mPresenter;


    public MarketListingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // isInEditMode is true in layout preview tools, where the application context is not an
        // Injector. There mPresenter stays null, and the null checks below skip every presenter
        // call.
        if (!isInEditMode()) inject();
        init();
    }

    public MarketListingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) inject();
        init();
    }

    public MarketListingListView(Context context) {
        super(context);
        if (!isInEditMode()) inject();
        init();
    }

    @Override
    public Observable getItemChangeObservable() {
        // The R.id.list view in the layout must be a DraggableListView, or this cast throws.
        return ((DraggableListView)mListView).getDatasetChangedObservable();
    }

    @Override
    public Observable getItemSelectionObservable() {
        return ((DraggableListView)mListView).getSelectedItemObservable();
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewId() {
        return getId();
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void setData(MarketListingItemList data) {
        setListData(data);
    }

    @Override
    public void updateListVisibility(boolean showList) {
        // The list and the empty-text view always get opposite visibilities, so exactly one of
        // them shows: true shows the list and false shows the empty text.
        Observable.just(Boolean.valueOf(showList), AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean showList) {
                        mListView.setVisibility((showList) ? VISIBLE : GONE);
                        mEmptyText.setVisibility((showList) ? GONE : VISIBLE);
                    }
                });
    }

    @Override
    public void updateMarketListingItem(int position, MarketListingItem item) {
        // Once init has run, mListAdapter is always a MarketListingAdapter; the null check covers
        // calls made before that.
        if (mListAdapter != null) {
            ((MarketListingAdapter) mListAdapter).updateViewAtPosition(position, item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // finish runs before the superclass detach, while the view is still attached.
        if (mPresenter != null) mPresenter.finish();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate is called only when the view is inflated from XML, so a view built in
        // code through a constructor alone never starts its presenter.
        if (mPresenter != null) mPresenter.start();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.draggable_list_view, this, true);

        mListView = (ListView) findViewById(R.id.list);
        // The adapter is created once here; setListData and updateMarketListingItem later change
        // its contents rather than replace it.
        mListAdapter = new MarketListingAdapter(getContext());
        mListView.setAdapter(mListAdapter);
        mEmptyText = (TextView) findViewById(R.id.empty);

        if (mPresenter != null) mPresenter.setViewModel(this);
    }

    private void inject() {
        ((Injector) getContext().getApplicationContext())
                .inject(this);
    }

    private void setListData(MarketListingItemList data) {
        if (mListView != null && mListAdapter != null) {
            ((MarketListingAdapter) mListAdapter).setData(data);
        }
    }
}
