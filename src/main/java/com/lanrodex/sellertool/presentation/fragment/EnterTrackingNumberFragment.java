/*
 * Lets the user type or scan a tracking number for one transaction. When the number matches the
 * transaction's stored pattern, the fragment sends it through the injected self-service controller
 * and closes the activity. Each text change goes into a subject whose observer, on the main
 * thread, switches the action bar between its main and done/cancel modes and recolours the field.
 * On devices flagged post-ICS a camera frame can replace the keyboard, and its scan results fill
 * the text field. The enabled state of the camera menu item doubles as the "camera open" flag read
 * by the home and key handlers.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.account.core.utils.RegExMatcher;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.controller.vam.SelfServiceActionController;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginui.view.ScannerCameraFrame;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EnterTrackingNumberFragment extends DoneCancelFragment {

	private static final String TAG = "ENTER_TRACKING_NUMBER_FRAGMENT";
	
	private static final int ACTION_BAR_MODE_MAIN = 0;
	private static final int ACTION_BAR_MODE_EDIT = 1;
	
	/**
	 * Read from the activity intent in onAttach and stays 0 when that extra is missing; it is also
	 * the text passed to setupActionBar.
	 */
	private int mTransactionId;
	/**
	 * Pattern handed to RegExMatcher for each typed value; it is null when the intent has no such
	 * extra.
	 */
	private String mStoredRegEx;
	
	@Inject @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
	protected BaseObservableController mController;	
	
	/**
	 * Last validation result. performAction sends nothing while it is false, so nothing can be
	 * sent before the first text change has been validated.
	 */
	private boolean mIsValid = false;
	/**
	 * Carries every text change from the watcher to observer, which is subscribed in onCreateView.
	 */
	private PublishSubject<String> mRegExSubject = PublishSubject.create();
	private EditText mTrackingNumberEditText;
	private TextView mInfoTextView;
	private Subscription mScanSubscription;
	private Subscription mCameraReadySubscription;
	private ActionBar mActionBar;
	/**
	 * Set to -1 in initializeActionBars so that the first showActionBar call is not skipped.
	 */
	private int mActionBarMode;
	/**
	 * Null until onCreateOptionsMenu runs. Opening the camera disables this item, so a disabled
	 * item is read as "camera open".
	 */
	private MenuItem cameraMenu;	
	private InputMethodManager mInputMethodManager;
	/**
	 * Read from a boolean resource in onAttach. When it is false, the animations are not loaded
	 * and mCameraFrame stays null.
	 */
	private boolean isPostICS;

	// Camera Frame Members
	private ScannerCameraFrame mCameraFrame;
	private Animation mCameraPreviewInAnim;
	private Animation mCameraPreviewOutAnim;
	
	/**
	 * Closes the camera and writes the scanned value into the field, so the text watcher validates
	 * it just like typed text.
	 */
	private Observer<String> mScanObserver = new Observer<String>() {
		
		@Override
		public void onCompleted() { }
		
		@Override
		public void onError(Throwable e) { }
		
		@Override
		public void onNext(String data) {
			setCameraVisibility(false);
			mTrackingNumberEditText.setText(data);
		}
	};
	
	/**
	 * Starts the slide-in once the camera reports ready, unless the frame is already visible; the
	 * frame only becomes visible when that animation ends.
	 */
	private Observer<Boolean> mCameraReadyObserver = new Observer<Boolean>() {
		
		@Override
		public void onCompleted() { }
		
		@Override
		public void onError(Throwable e) { }
		
		@Override
		public void onNext(Boolean data) {
			if (mCameraFrame.getVisibility() != View.VISIBLE) {
				mCameraFrame.startAnimation(mCameraPreviewInAnim);
			}
		}
	};
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((InjectingApplication)activity.getApplication()).inject(this);
		// Either extra may be absent, in which case the field keeps its default.
		if (activity.getIntent() != null) {
			if (activity.getIntent().getExtras() != null) {
				if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_ID")) {
					mTransactionId = getActivity().getIntent().getExtras().getInt("EXTRA_TRANSACTION_ID");
				}
				if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_REGEX")) {
					mStoredRegEx = getActivity().getIntent().getExtras().getString("EXTRA_TRANSACTION_REGEX");
				}
			}
		}
		isPostICS = getResources().getBoolean(R.bool.postICS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		this.mLayout = inflater.inflate(R.layout.fragment_enter_tracking_number, parent, false);
		mInputMethodManager = (InputMethodManager)(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
		// Results are observed on the main thread because the observer changes views and the
		// action bar.
		mRegExSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(observer);
		mTrackingNumberEditText = (EditText) this.mLayout.findViewById(R.id.tracking_number_text);
		mTrackingNumberEditText.addTextChangedListener(getTextWatcher());
		// Treats both the IME done key and the done action id as a submit. Other actions return
		// false, so the default handling still runs.
		mTrackingNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
	            if (actionId == R.id.actionbar_done || actionId == EditorInfo.IME_ACTION_DONE) {
	            	performAction();
	            	handled = true;
	            }
	            return handled;
			}
		});
		mInfoTextView = (TextView)this.mLayout.findViewById(R.id.info_text);
		mInfoTextView.setText(isPostICS ? getString(R.string.enter_tracking_number_info) : getString(R.string.enter_tracking_number_info_pre_ics));
		if (isPostICS) {
			initAnimations();
			mCameraFrame = (ScannerCameraFrame) mLayout.findViewById(R.id.camera_frame);
		}
		initializeActionBars();
		// Key overrides are only wired when the hosting activity offers them.
		if (getActivity() instanceof KeyOverrideObservable) {
			subscribeKeyObserver();
		}
		return this.mLayout;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		inflater.inflate(R.menu.enter_tracking_number, menu);
		cameraMenu = menu.findItem(R.id.open_camera);
		// Pre-ICS devices have no camera frame, so the scan entry is hidden.
		if (!isPostICS) {
			cameraMenu.setVisible(false);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	   switch(item.getItemId()) {
		   case android.R.id.home:
			   this.performHomeAction();
		        break;   
		   case R.id.open_camera:
			   // Hides the keyboard before the camera opens; the end of the out-animation shows it
			   // again.
			   setKeyboardVisibility(false);
			   setCameraVisibility(true);
			   break;
	       default:
	    	   	return super.onOptionsItemSelected(item);
	   }
	   return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Hides the frame without animation and drops both subscriptions. The camera button is
		// then re-enabled with its visibility kept, so the next home press finishes the activity
		// instead of closing a camera.
		if (isPostICS) {
			mCameraFrame.setVisibility(View.INVISIBLE);
			unsubscribeCameraObservable();
			unsubscribeCameraReadyObservable();
			if (cameraMenu != null) {
				updateActionBarCameraButton(true, cameraMenu.isVisible());
			}
		}
	}
	
	@VisibleForTesting
	public int getTransactionId() {
		return mTransactionId;
	}
	
	@VisibleForTesting
	public String getStoredRegEx() {
		return mStoredRegEx;
	}

	@Override
	public BaseObservableController getController() {
		return this.mController;
	}

	@Override
	public boolean backPressed() {
		// Clearing the text pushes an empty string through the watcher, which puts the action bar
		// back into main mode.
		setKeyboardVisibility(false);
		mTrackingNumberEditText.setText("");
		return true;
	}

	@Override
	protected void completed() {
	}

	@Override
	protected void next(Object data) {
	}

	@Override
	protected void error(Throwable e) {
	}

	@Override
	protected void doControllerRequest() {
		this.getController().getData();
	}
	
	/**
	 * A disabled camera button means the camera is open, so home only closes the camera; otherwise
	 * home finishes the activity.
	 */
	private void performHomeAction() {
		if (!cameraMenu.isEnabled() && isPostICS) {
			setCameraVisibility(false);
		} else {
			getActivity().finish();
		}
	}
	
	/**
	 * Key events are observed on the main thread, and the layout id is registered with the
	 * activity as the key observer.
	 */
	private void subscribeKeyObserver() {
		((KeyOverrideObservable)getActivity()).getKeySubject().subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(mKeyEventObserver);
		((KeyOverrideObservable)getActivity()).addKeyObserver(mLayout.getId());
	}
	
	private void initAnimations() {
		
		mCameraPreviewInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_preview_in);
		// The in-animation flags the frame as animating and shows the frame only when the slide
		// finishes.
		mCameraPreviewInAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mCameraFrame.setAnimationRunning(true);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) { }
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mCameraFrame.setAnimationRunning(false);
				mCameraFrame.setVisibility(View.VISIBLE);
			}
		});
		mCameraPreviewOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_preview_out);
		// The out-animation turns the camera off and hides the frame after the slide ends, then
		// brings the keyboard back.
		mCameraPreviewOutAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mCameraFrame.setAnimationRunning(true);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) { }
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mCameraFrame.setCameraState(false);
				mCameraFrame.setVisibility(View.INVISIBLE);
				mCameraFrame.setAnimationRunning(false);
				setKeyboardVisibility(true);
			}
		});
	}
	
	/**
	 * Opening subscribes to scans and readiness, disables the camera button and turns the camera
	 * on, leaving the slide-in to mCameraReadyObserver. Closing unsubscribes first so no further
	 * scan arrives, then re-enables the button and slides the frame out.
	 */
	private void setCameraVisibility(boolean visibility) {
		if (visibility) {
			subscribeCameraObservable();
			subscribeCameraReadyObservable();
		} else {
			unsubscribeCameraObservable();
			unsubscribeCameraReadyObservable();
		}
		updateActionBarCameraButton(!visibility, true);
		if (visibility) {
			mCameraFrame.setCameraState(true);
		} else {
			mCameraFrame.startAnimation(mCameraPreviewOutAnim);
		}
	}
	
	/**
	 * Does nothing until the menu exists, or on pre-ICS devices.
	 */
	private void updateActionBarCameraButton(boolean enabled, boolean visibility) {
		if (cameraMenu != null && isPostICS) {
			cameraMenu.setEnabled(enabled);
			cameraMenu.setVisible(visibility);
		}
	}
	
	/**
	 * While the camera is open, a key event closes it and is reported as handled. Otherwise the
	 * event is reported unhandled so the activity can act on it.
	 */
	private Observer<KeyEvent> mKeyEventObserver = new Observer<KeyEvent>() {
		
		@Override
		public void onCompleted() { }
		
		@Override
		public void onError(Throwable e) { }
		
		@Override
		public void onNext(KeyEvent data) {
			if (!cameraMenu.isEnabled() && isPostICS) {
				setCameraVisibility(false);
				((KeyOverrideObservable)getActivity()).keyOverrideHandled(data, true);
			} else {
				((KeyOverrideObservable)getActivity()).keyOverrideHandled(data, false);
			}
		}
	};
	
	private void subscribeCameraReadyObservable() {
		mCameraReadySubscription = mCameraFrame.getCameraReadyObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mCameraReadyObserver);
	}
	
	/**
	 * Nulling the field makes a repeated call harmless; onPause and setCameraVisibility(false) may
	 * both run it.
	 */
	private void unsubscribeCameraReadyObservable() {
		if (mCameraReadySubscription != null) {
			mCameraReadySubscription.unsubscribe();
			mCameraReadySubscription = null;
		}
	}
	
	private void subscribeCameraObservable() {
		mScanSubscription = mCameraFrame.getScanObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mScanObserver);
	}
	
	private void unsubscribeCameraObservable() {
		if (mScanSubscription != null) {
			mScanSubscription.unsubscribe();
			mScanSubscription = null;
		}
	}
	
	/**
	 * For example, an empty string selects main mode and any other string selects edit mode.
	 * RegExMatcher's result then sets the done button, the text colour and mIsValid.
	 */
	private Observer<String> observer = new Observer<String>() {
		@Override
		public void onCompleted() {
		}
		@Override
		public void onError(Throwable e) {
			Log.w(TAG, "onError: " + e.getMessage());
			e.printStackTrace();
		}
		@Override
		public void onNext(String textTyped) {
			showActionBar(TextUtils.isEmpty(textTyped) ? ACTION_BAR_MODE_MAIN : ACTION_BAR_MODE_EDIT);
			boolean isValid = RegExMatcher.matchesTrackingNumber(textTyped, mStoredRegEx);
			updateRegexResult(isValid);	
		}
	};
	
	private TextWatcher getTextWatcher() {
		return new TextWatcher() {
			 
			public void afterTextChanged(Editable s) { }
		 
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		 
			// Pushes the whole current text, not just the changed range.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mRegExSubject.onNext(s.toString());
			}
		};
	}
	
	/**
	 * Sends only after a successful validation: a one-element list holding the transaction id, the
	 * enter-tracking-number action and status, then the typed number as an extra. The cast needs
	 * the injected controller to be a SelfServiceActionController, otherwise it throws
	 * ClassCastException.
	 */
	private void performAction() {
		if (mIsValid) {
			getController().setValues(new ArrayList<Integer>(Arrays.asList(mTransactionId)), GlobalConstants.SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER, GlobalConstants.SELF_SERVICE_STATUS_ENTER_TRACKING_NUMBER);
			((SelfServiceActionController)getController()).addExtra(SelfServiceActionController.ENTER_TRACKING_NUMBER, mTrackingNumberEditText.getText().toString());
			doControllerRequest();			
			getActivity().finish();
		}
	}
	
	private void initializeActionBars() {
		this.initialiseActionHandler();
		this.setupActionBar(String.valueOf(mTransactionId));
		this.setHasOptionsMenu(true);
		// -1 is a value no mode uses, so the showActionBar(MAIN) call below is not skipped.
		mActionBarMode = -1;
		mActionBar = ((ActionBarActivity)this.getActivity()).getSupportActionBar();
		mActionBar.setTitle(getString(R.string.tracking_number_for));
		// With a non-empty pattern the done button starts disabled until a typed value matches;
		// without one it keeps the state the base class gave it.
		if(mStoredRegEx != null && !mStoredRegEx.equals("")){
			setDoneButtonEnabled(false);
		};
		this.setDoneClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				performAction();	
			}
		});
		showActionBar(ACTION_BAR_MODE_MAIN);
	}
	
	private void showActionBar(int mode) {
	    // Skips calls that repeat the current mode, so typing more characters does not rebuild the
	    // bar each time.
	    if (mode == mActionBarMode) {
	        return;
	    }
	 
	    switch (mode) {
	    case ACTION_BAR_MODE_MAIN:
	    	setupActionBarDefault();
	        break;
	 
	    case ACTION_BAR_MODE_EDIT:
	        setupActionBarDoneCancel();
	        break;
	 
	    default:
	        break;
	    }
	 
	    mActionBarMode = mode;
	}
	
	/**
	 * Edit mode shows the custom done/cancel bar and hides the camera button.
	 */
	private void setupActionBarDoneCancel() {
	    this.setCustomActionBarVisible(true);
	    updateActionBarCameraButton(true, false);
	}
	
	/**
	 * Main mode restores the standard bar and shows the camera button again.
	 */
	private void setupActionBarDefault() {
	    this.setCustomActionBarVisible(false);
	    mActionBar.setDisplayShowHomeEnabled(true);
	    mActionBar.setDisplayShowTitleEnabled(true);
	    mActionBar.setDisplayHomeAsUpEnabled(true);
	    mActionBar.setDisplayUseLogoEnabled(true);
	    mActionBar.setDisplayShowCustomEnabled(false);
	    mActionBar.setCustomView(null);
	    updateActionBarCameraButton(true, true);
	}
	
	/**
	 * mIsValid is set last, and it is the value performAction checks.
	 */
	private void updateRegexResult(boolean isValid){
		setDoneButtonEnabled(isValid);
		int colorId = isValid ? R.color.ui_correct_value_green : R.color.ui_wrong_value_red_value;
		mTrackingNumberEditText.setTextColor(getResources().getColor(colorId));
		mTrackingNumberEditText.invalidate();
		mIsValid = isValid;
	}
	
	/**
	 * Does nothing before onCreateView has found the edit text.
	 */
	private void setKeyboardVisibility(boolean visibility) {
		if (mTrackingNumberEditText != null) {
			if (!visibility) {
				mInputMethodManager.hideSoftInputFromWindow(mTrackingNumberEditText.getWindowToken(), 0);
			} else {
				mInputMethodManager.showSoftInput(mTrackingNumberEditText, InputMethodManager.SHOW_IMPLICIT);
				mTrackingNumberEditText.requestFocus();
			}
		}
	}
	
}
