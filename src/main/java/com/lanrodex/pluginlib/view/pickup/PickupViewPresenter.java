/*
 * Runs a pickups screen with three panes: a list of scheduled pickups, a detail pane and a form
 * for scheduling a new pickup. It switches the view model's action bar and animations between
 * these panes and passes user actions to the PickupManager. The manager reports back through Rx
 * observables, which are subscribed on the io scheduler and observed on the Android main thread.
 * Results refill the list presenter, and value changes re-check the form. Clicks on form items
 * open an editable view, and that view's update subject writes the confirmed value back to the
 * manager. setViewModel, setScheduledListPresenter and setDetailViewPresenter must be called
 * before start, because the show methods and handleResult dereference the fields they set.
 */
package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.model.PickupList;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickupViewPresenter implements PickupPresenter
{
	/**
	 * Layout name that mLayoutResource turns into the row view id used for every pickup placed in
	 * the scheduled list.
	 */
	private static final String WRAPPER_SCHEDULED_PICKUP_ITEM = "wrapper_scheduled_pickup_view";

	/** Log Tag. */
	private static final String TAG = "PICKUPS VIEW PRESENTER";

	/** Pickup Manager. */
	private PickupManager mManager;

	/** View model. */
	private PickupViewModel mViewModel;

	/** TaskKey for current editable view model. */
	private TaskKey mEditableTaskKey;

	/** Disposable list of click subscriptions via RX. */
	private Map<TaskKey, Subscription> mClickSubscriptions = new HashMap<TaskKey, Subscription>();

	/** Disposable subscription. */
	private Subscription mResultSubscription;

	/** Disposable subscription. */
	private Subscription mEditableSubscription;

	/** Disposable subscription. */
	private Subscription mValueUpdateSubscription;

	/** On Click subscription. */
	private Subscription mListItemClickSubscription;

	/** Custom layout parser. */
	private LayoutResource mLayoutResource;

	/** Scheduled Pickups List Presenter. */
	private DynamicListPresenter mScheduledPresenter;

	/** Pickup Detail Presenter. */
	private PickupDetailPresenter mPickupDetailPresenter;

	/** Editable View Presenter. */
	private EditableViewPresenter mEditableViewPresenter;

	/** Is the Form visible. */
	private boolean mIsFormVisible;

	/** Is the Pickups detail visible. */
	private boolean mIsDetailVisible;

	/** Is the Editable view enabled.  */
	private boolean mIsEditableViewEnabled;

	/** Selected/Clicked Pickup from List. */
	private Pickup mSelectedPickup;

	/** Manager value update Observer.  */
	private Observer<Object> mValueObserver = new Observer<Object>()
	{
		@Override
		public void onCompleted()
		{
		}

		@Override
		public void onError(Throwable e)
		{
			JLog.w(TAG, "mValueObserver onError: " + e);
		}

		@Override
		public void onNext(Object data)
		{
			// Any manager value emission re-runs validation, so the Done action's enabled state
			// follows the form's validity.
			validateForm();
		}
	};

	/** On result presenter Observer. */
	private Observer<Object> mResultObserver = new Observer<Object>()
	{
		@Override
		public void onCompleted()
		{
		}

		@Override
		public void onError(Throwable e)
		{
			JLog.w(TAG, "mResultObserver onError: " + e);
		}

		@Override
		public void onNext(Object data)
		{
			JLog.w(TAG, "mResultObserver onNext");
			
			handleResult(data);
		}
	};

	/** List item click observer. */
	private Observer<ListItemAction> mListItemClickObserver = new Observer<ListItemAction>()
	{
		@Override
		public void onCompleted()
		{
		}

		@Override
		public void onError(Throwable e)
		{
			JLog.w(TAG, "mListItemClickObserver onError: " + e);
		}

		@Override
		public void onNext(ListItemAction data)
		{
			JLog.w(TAG, "mListItemClickObserver onNext: " + data);

			// Action 1 opens the details of the clicked pickup
			if(data.getAction() == ListItemAction.ACTION_SINGLE_CLICK)
			{
				// The payload is cast to Pickup because handleResult fills the list presenter only
				// with Pickup arrays.
				mSelectedPickup = (Pickup)data.getData();
				showPickupDetails();
			}
		}
	};

	private Observer<TaskKey> mFormItemClickObserver = new Observer<TaskKey>() {
		@Override
		public void onCompleted() {
			JLog.w(TAG, "mFormItemClickObserver - onCompleted");
		}

		@Override
		public void onError(Throwable e) {
			JLog.e(TAG, "mFormItemClickObserver - onError: " + e.getMessage());
			JLog.e(e);
		}

		@Override
		public void onNext(TaskKey key) {
			JLog.w(TAG, "mFormItemClickObserver - onNext: " + key.toString());
			// The key is stored before the editable opens, so that setConfirmedValue and
			// backClicked later act on the same form item.
			mEditableTaskKey = key;
			formItemClickSelection(key);
		}
	};

	private Observer<Object> mEditableUpdateObserver = new Observer<Object>() {
		@Override
		public void onCompleted() {
			JLog.w(TAG, "mEditableUpdateObserver - onCompleted");
		}

		@Override
		public void onError(Throwable e) {
			JLog.e(TAG, "mEditableUpdateObserver - onError: " + e.getMessage());
			JLog.e(e);
		}

		@Override
		public void onNext(Object o) {
			JLog.w(TAG, "mEditableUpdateObserver - onNext: " + o.toString());
			JLog.w(TAG, "editable taskkey: " + mEditableTaskKey);
			JLog.w(TAG, "editable default value: " + mEditableViewPresenter.getDefaultValue());
			JLog.w(TAG, "updateValue: "+o.toString());

			// An emission from the editable view's update subject is taken as the user confirming
			// a value, so the value is saved and the editable closed.
			setConfirmedValue();
		}
	};

	/**
	 * Constructor.
	 * 
	 * @param manager Pickup Manager
	 * @param layoutResource Layout Resource
	 */
	public PickupViewPresenter(PickupManager manager, LayoutResource layoutResource)
	{
		mLayoutResource = layoutResource;
		mManager = manager;

		// The subscriptions are made in the constructor so that results from manager calls made
		// during start are received; finish unsubscribes whichever subscriptions these fields
		// hold, and resume subscribes again.
		subscribeResultObserver();
		subscribeValueObserver();
	}

	@Override
	public void actionBarDoneClicked()
	{
		JLog.w(TAG, "actionBarDoneClicked");
		mManager.doneActionClickForm();
	}

	@Override
	public void addFormItems(ViewModel... items)
	{
		mManager.addFormItems(items);
		for (ViewModel item : items) {
			// Only form item view models carry a FormItemPresenter with a click observable; other
			// view models are added to the manager without click handling.
			if (item instanceof FormItemViewModel) {
				FormItemPresenter presenter = (FormItemPresenter) item.getPresenter();
				if (presenter != null) {
					if (mClickSubscriptions.containsKey(item.getViewTag())) mClickSubscriptions.get(item.getViewTag()).unsubscribe();
					mClickSubscriptions.put((TaskKey) item.getViewTag(), presenter.getClickObservable()
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(mFormItemClickObserver));
				}
			}
		}
	}

	@Override
	public void backClicked()
	{
		JLog.w(TAG, "backClicked");
		
		// Back is checked from the innermost state outwards: on the form with no editable open it
		// returns to the list; with an editable open it closes only the editable and restores
		// Done; on the detail pane it returns to the list; otherwise the view model handles the
		// press.
		if(mViewModel.isFormVisible() && !mIsEditableViewEnabled) showPickupsList(true);
		else if (mViewModel.isFormVisible()) {
			mViewModel.hideEditable(mEditableTaskKey);
			setDoneButtonVisibility(true);
		}
		else if(mViewModel.isPickupDetailVisible()) showPickupsList(true);
		else mViewModel.backButtonPressed();
	}

	@Override
	public void deleteScheduledPickup(int pickupId)
	{
		mManager.deletePickup(pickupId);
	}

	@Override
	public void editableViewEnabled(boolean isEnabled)
	{
		mIsEditableViewEnabled = isEnabled;
	}

	@Override
	public void finish()
	{
		mManager.finish();

		// Each subscription is checked for null because registerEditableViewSubject and
		// setScheduledListPresenter may never have been called.
		if(mResultSubscription != null && !mResultSubscription.isUnsubscribed()) mResultSubscription.unsubscribe();
		if(mListItemClickSubscription != null && !mListItemClickSubscription.isUnsubscribed()) mListItemClickSubscription.unsubscribe();
		if(mEditableSubscription != null && !mEditableSubscription.isUnsubscribed()) mEditableSubscription.unsubscribe();
		if(mValueUpdateSubscription != null && !mValueUpdateSubscription.isUnsubscribed()) mValueUpdateSubscription.unsubscribe();
	}

	@Override
	public void formItemClickSelection(TaskKey key)
	{
		JLog.w(TAG, "formItemClickSelection: "+key);

		// Done stays hidden while an editable is shown; setConfirmedValue and backClicked show it
		// again.
		setDoneButtonVisibility(false);
		
		EditableView view = mManager.getEditableView(key);

		// The manager supplies the editable view for the key, and the view model shows it under
		// that key so hideEditable can later remove it with the same key.
		mViewModel.showEditable(key, view.getViewId(), view);
	}

	@Override
	public boolean isEditableEnabled()
	{
		return mIsEditableViewEnabled;
	}

	@Override
	public void registerEditableViewSubject(ViewModel model)
	{
		if(model.getPresenter() instanceof EditableViewPresenter)
		{
			mEditableViewPresenter = (EditableViewPresenter)model.getPresenter();
			
			// Each registration replaces mEditableSubscription, so finish unsubscribes only the
			// most recently registered editable.
			mEditableSubscription = mEditableViewPresenter.getUpdateSubject()
											.subscribeOn(Schedulers.io())
											.observeOn(AndroidSchedulers.mainThread())
											.subscribe(mEditableUpdateObserver);
		}
	}
	
	@Override
	public void resume()
	{
		subscribeResultObserver();
		subscribeValueObserver();
		
		// The pane is restored in priority order of form, then detail, then list; resumed=true
		// makes the form call manager.resume instead of start and makes the list load from LOCAL.
		if(mIsFormVisible)  showPickupForm(true);
		else if(mIsDetailVisible) showPickupDetails();
		else showPickupsList(true);
	}

	@Override
	public void scheduleNewPickupClicked()
	{
		// The guard keeps a second tap from calling manager.start again on a form that is already
		// showing.
		if(!mViewModel.isFormVisible()) showPickupForm(false);
	}

	@Override
	public void setFormMode(int mode) {}

	@Override
	public void setScheduledListPresenter(Presenter presenter)
	{
		mScheduledPresenter = (DynamicListPresenter)presenter;
		mListItemClickSubscription = mScheduledPresenter.getActionObservable()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(mListItemClickObserver);
	}

	@Override
	public void setDetailViewPresenter(Presenter presenter)
	{
		mPickupDetailPresenter = (PickupDetailPresenter)presenter;
	}

	@Override
	public void setViewModel(ViewModel model)
	{
		mViewModel = (PickupViewModel)model;
	}

	@Override
	public void start()
	{
		showPickupsList(false);
	}

	@Override
	public void validateForm()
	{
		mViewModel.enableDoneAction(mManager.isValidForm());
	}
    
    protected void setConfirmedValue()
    {
        // The value is written to the manager before validating, so isValidForm already sees the
        // new selection when it sets the Done action.
        mManager.itemSelected(mEditableTaskKey, mEditableViewPresenter.getValue());
        mViewModel.hideEditable(mEditableTaskKey);
		validateForm();
		setDoneButtonVisibility(true);
    }

	/**
	 * Show the list of scheduled pickups.
	 */
	protected void showPickupsList(boolean resumed)
	{
		JLog.w(TAG,"showPickupsList");
		
		mIsFormVisible = false;
		mIsDetailVisible = false;
		
		mViewModel.setupListActionBar();
		mViewModel.animateFormOut();
		mViewModel.animateDetailsOut();
		mViewModel.animateListIn();
		
		// start passes false, so the first load asks for REFRESH, while back and resume pass true
		// and ask for LOCAL; the data comes back through mResultObserver into handleResult.
		mManager.getScheduledPickups((resumed) ? RequestSource.LOCAL : RequestSource.REFRESH);
	}

	/**
	 * Show the schedule a pickup form.
	 */
	protected void showPickupForm(boolean resumed)
	{
		JLog.w(TAG, "showPickupForm");
		
		mIsFormVisible = true;

		mViewModel.setupFormActionBar();
		mViewModel.animateListOut();
		
		// A new form calls manager.start, while returning to a form that was already open calls
		// manager.resume so its entered state is not restarted.
		if(!resumed) mManager.start();
		else mManager.resume();

		mViewModel.animateFormIn();
	}
	
	/**
	 * Show the pickup details.
	 */
	protected void showPickupDetails()
	{
		mIsDetailVisible = true;
		
		mViewModel.setupDetailActionBar();
		mViewModel.animateFormOut();
		mViewModel.animateListOut();

		// The pickup chosen in the list click observer is handed to the detail presenter before
		// the pane animates in.
		mPickupDetailPresenter.setData(mSelectedPickup);
		mViewModel.animateDetailsIn();
	}

	/**
	 * Handle the result data.
	 * 
	 * @param data Result data
	 */
	@SuppressWarnings("unchecked")
	private void handleResult(Object data)
	{
		if(data instanceof PickupList)
		{
			// The PickupList is copied into a Pickup array sized to the list, so a list of 3 gives
			// a Pickup[3], which is then passed to the list presenter as ListItem[].
			mScheduledPresenter.setData((ListItem[]) ((PickupList)data).toArray(new Pickup[((PickupList)data).size()]),
					mLayoutResource.viewIdFromName(WRAPPER_SCHEDULED_PICKUP_ITEM), false);

			// If a new list arrives while the detail pane is open, the detail is closed and the
			// list is shown, with the flag cleared so resume will not reopen the detail.
			if(mIsDetailVisible)
			{
				mIsDetailVisible = false;
				
				mViewModel.setupListActionBar();
				mViewModel.animateDetailsOut();
				mViewModel.animateListIn();
			}
		}
		else if(data instanceof Pickup)
		{
			// A single Pickup result replaces the list contents with only that pickup;
			// showPickupsList(false) then requests REFRESH, and the PickupList that comes back
			// replaces it again.
			mScheduledPresenter.setData(new Pickup[]{(Pickup)data},
					mLayoutResource.viewIdFromName(WRAPPER_SCHEDULED_PICKUP_ITEM), false);

			showPickupsList(false);
		}
	}
	
	/**
	 * Subscribe to the manager result observable.
	 */
	private void subscribeResultObserver()
	{
		// The field is overwritten on each call, so it holds the subscription from the latest
		// constructor or resume call.
		mResultSubscription =  mManager.getResultObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(mResultObserver);
	}
	
	/**
	 * Subscribe to the manager value observable.
	 */
	private void subscribeValueObserver()
	{
		mValueUpdateSubscription =  mManager.getValueObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(mValueObserver);
	}

	private void setDoneButtonVisibility(boolean isVisible) {
		// Every change to Done visibility goes through here, always with true as the second
		// argument.
		mViewModel.setDoneButtonVisibility(isVisible, true);
	}
}
