/*
 * Shows a titled price input with a currency prefix and reports edits through two Rx subjects.
 * Values enter through setValue or setData, which pick the decimal separator, install a digit
 * filter, write the text and validate it against an optional regex and a min/max range; the text
 * colour shows the result. While the user types, PriceTextWatcher revalidates the text. Valid text
 * restarts a Timer that later emits it on the value subject, and invalid text emits null at once.
 * Pushing false into the state subject disables editing until the next setValue call re-enables
 * it.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DecimalDigitsInputFilter;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EditablePriceView extends LinearLayout {

   private static final String TAG = "EDITABLE TEXT VIEW";
   /**
    * Separator assumed by default; validateValue also converts commas to it before parsing.
    */
   private static final String DEFAULT_DECIMAL_STEP = ".";

   private final int COLOUR_DISABLED = Color.LTGRAY;
   private final int COLOUR_ENABLED =
         getResources().getColor(android.R.color.black);
   private final int COLOUR_FAIL = Color.RED;

   /**
    * Both counts are handed, with the chosen separator, to DecimalDigitsInputFilter each time a
    * filter is built.
    */
   private static final int DIGITS_BEFORE_ZERO = 5;
   private static final int DIGITS_AFTER_ZERO = 2;

   /**
    * Formats with two decimals in the default locale, so 3.5 becomes "3.50" or "3,50" depending on
    * that locale's separator, which selectDecimalStep then detects.
    */
   private static final String DOUBLE_STRING_FORMAT = "%.2f";

   /**
    * Pending delayed emission, replaced on every valid edit so only the last edit within the delay
    * is emitted.
    */
   Timer mTimer;
   /* ****************************************** *
    * PRIVATE MEMBERS
    * ****************************************** */
   private InputFilter[] mInputFilters;
   private Subscription mValueSubscription;
   /**
    * Receives the edited text, or null whenever validation fails; see setValid and
    * scheduleNewTimer.
    */
   private PublishSubject<String> mValueEditSubject;
   /**
    * Enable-state input: a false value disables the field through stateObserver, and true values
    * are ignored.
    */
   private PublishSubject<Boolean> mStateSubject;
   private Subscription mStateSubscription;
   TextView mTitle;
   TextView mCurrencyPrefix;
   EditText mValue;
   /**
    * A bound of zero or below is not enforced by validateValue.
    */
   double mMinValue;
   double mMaxValue;
   /**
    * Optional pattern that the whole text must match; null or empty skips the check.
    */
   String mRegex;
   String mDecimalStep;
   /**
    * Last validation result, reused by setEditTextEnabled to pick the colour without revalidating.
    */
   boolean mIsValid;
   /**
    * Cleared by stateObserver so that typing into a locked field neither revalidates nor emits.
    */
   boolean mTextWatcherEnabled = true;


   /* ****************************************** *
    * CONSTRUCTORS
    * ****************************************** */
   public EditablePriceView(final Context context) {
      super(context);
      // Both subjects must exist before init, which subscribes stateObserver to mStateSubject.
      mValueEditSubject = PublishSubject.create();
      mStateSubject = PublishSubject.create();
      init();
   }

   public EditablePriceView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      mValueEditSubject = PublishSubject.create();
      mStateSubject = PublishSubject.create();
      init();
   }


   /* ****************************************** *
    * PUBLIC METHODS
    * ****************************************** */
   public Observable<String> getValueEditObservable() {
      // Emits on the Timer thread for debounced edits, and on the caller's thread for validation
      // failures and forced revalues, so subscribers should choose their own scheduler.
      return mValueEditSubject;
   }

   /**
    * Callers push false here to lock the field; the subscription made in init moves delivery to
    * the main thread.
    */
   public PublishSubject<Boolean> getStateSubject() {
      return mStateSubject;
   }

   /**
    * Once this runs, values pushed into the state subject no longer lock the field, because the
    * state subscription is created only during construction.
    */
   public void unsubscribeValueObserver() {

      if (mValueSubscription != null && !mValueSubscription.isUnsubscribed()) {
         mValueSubscription.unsubscribe();
         mValueSubscription = null;
      }

      if (mStateSubscription != null && !mStateSubscription.isUnsubscribed()) {
         mStateSubscription.unsubscribe();
         mStateSubscription = null;
      }
   }


   /**
    * Range and pattern are copied before setValue so the new price is validated against them. The
    * entity's mPrice must be non-null, and a null entity changes nothing.
    */
   public void setData(EditablePriceEntity entity) {
      if (entity != null) {
         mCurrencyPrefix.setText(entity.mCurrencyCode);
         mMinValue = entity.mMinPrice;
         mMaxValue = entity.mMaxPrice;
         mRegex = entity.mRegex;
         setValue(entity.mPrice);
         JLog.w(TAG, "Set value.entity: " + entity);
      } else {
         JLog.w(TAG, "entity null");
      }

   }

   public void setTitle(String title) {
      mTitle.setText(title);
   }


   public void setCurrencyPrefix(String currencyPrefix) {
      mCurrencyPrefix.setText(currencyPrefix);
   }

   public String getValue() {
      return mValue.getText().toString();
   }

   /**
    * value must not be null because selectDecimalStep calls contains on it. The separator is
    * chosen before setText so the installed filter matches the text being set. Validation runs
    * here explicitly because the watcher skips changes while the field lacks focus.
    */
   public void setValue(String value) {
      JLog.w(TAG, "VAlue :" + value);
      selectDecimalStep(value);
      mValue.setText(value);
      mIsValid = validateValue();
      setValid(mIsValid);
      JLog.w(TAG, "VAlue mIsvalid:" + mIsValid);

      // Undoes any lock applied through the state subject. setEditTextEnabled also reapplies the
      // validity colour, which repeats the null emission when the value is invalid.
      setEditTextEnabled(true);
      mValue.setFocusable(true);
      mValue.setFocusableInTouchMode(true);
      mTextWatcherEnabled = true;

   }

   public void setValue(double value) {
      setValue(String.format(DOUBLE_STRING_FORMAT, value));
   }

   /**
    * With requiresRevalue the formatted text is pushed at once instead of waiting for a user edit.
    * If it is invalid, subscribers see null from setValid followed by the text itself.
    */
   public void setValue(double value, boolean requiresRevalue) {
      setValue(value);
      if (requiresRevalue) {
         mValueEditSubject.onNext(mValue.getText().toString());
      }
   }

   public void setRegex(String regex) {
      mRegex = regex;
   }

   public void setMinValue(double minValue) {
      mMinValue = minValue;
   }

   public void setMaxValue(double maxValue) {
      mMaxValue = maxValue;
   }


   /* ****************************************** *
    * PRIVATE METHODS
    * ****************************************** */
   private void setValid(boolean isValid) {
      mValue.setTextColor(isValid ? COLOUR_ENABLED : COLOUR_FAIL);

      // A null emission is how subscribers learn the text is unusable; valid text is emitted only
      // by the timer or a forced revalue.
      if (!isValid) {
         mValueEditSubject.onNext(null);
      }

   }

   /**
    * A dot takes precedence when both separators occur. Text with neither separator keeps the
    * previously installed filter and separator.
    */
   private void selectDecimalStep(String value) {

      if (value.contains(DEFAULT_DECIMAL_STEP)) {
         mDecimalStep = DEFAULT_DECIMAL_STEP;
         mInputFilters =
               new InputFilter[]{new DecimalDigitsInputFilter(DIGITS_BEFORE_ZERO, DIGITS_AFTER_ZERO, mDecimalStep)};
         mValue.setFilters(mInputFilters);
      } else if (value.contains(",")) {
         mDecimalStep = ",";
         mInputFilters =
               new InputFilter[]{new DecimalDigitsInputFilter(DIGITS_BEFORE_ZERO, DIGITS_AFTER_ZERO, mDecimalStep)};
         mValue.setFilters(mInputFilters);
      }
   }

   /**
    * The checks run in order: non-empty, full regex match, then numeric range, and the first
    * failure returns false. With min 10, max 100 and no regex, "12,50" is read as 12.5 and passes,
    * "150" fails the max check and "abc" fails parsing.
    */
   private boolean validateValue() {
      boolean valid = false;
      JLog.w(TAG, "validating value:  " + mValue);
      if (mValue.getText() == null || mValue.getText().toString().length() == 0) {
         JLog.w(TAG, "failed text length");
         valid = false;
      } else {

         if (mRegex != null && mRegex.length() > 0) {
            if (mValue.getText().toString().matches(mRegex)) {
               JLog.w(TAG, "regex matches");
            } else {
               JLog.w(TAG, "failed regex: " + mRegex);
               valid = false;
               return valid;
            }
         }

         // The text is parsed only when a bound is positive, so with both bounds at zero any
         // non-empty text that passes the regex is valid, numeric or not.
         if (mMaxValue > 0 || mMinValue > 0) {

            JLog.w(TAG, "minValue: " + mMinValue + " - maxValue: " + mMaxValue);
            try {
               // Commas become dots so that Double.parseDouble accepts either separator.
               double doubleValue =
                     Double.parseDouble(mValue.getText().toString().replace(",", DEFAULT_DECIMAL_STEP));
               if (mMinValue > 0 && doubleValue < mMinValue) {
                  JLog.w(TAG, "failed min value: " + mMinValue + " - " + doubleValue);
                  valid = false;
                  return valid;
               }

               if (mMaxValue > 0 && doubleValue > mMaxValue) {
                  JLog.w(TAG, "failed max value: " + mMaxValue + " - " + doubleValue);
                  valid = false;

                  return valid;
               }
               JLog.w(TAG, "passed min/max test");
            } catch (Exception e) {
               e.printStackTrace();
               valid = false;
               return valid;
            }

         }
         JLog.w(TAG, "return valid");
         valid = true;
      }

      return valid;
   }

   /**
    * Disabling greys the text; enabling restores the colour for the last validation result rather
    * than revalidating.
    */
   private void setEditTextEnabled(boolean enabled) {
      mValue.setEnabled(enabled);
      if (!enabled) {
         mValue.setTextColor(COLOUR_DISABLED);
      } else {
         setValid(mIsValid);
      }
   }


   /**
    * Runs before any setter, so the default dot-separator filter applies until setValue sees a
    * comma.
    */
   private void init() {

      final LayoutInflater mInflater = (LayoutInflater) getContext()
            .getSystemService
                  (Context.LAYOUT_INFLATER_SERVICE);
      mInflater.inflate(R.layout.editable_price_view, this, true);

      mTitle = (TextView) findViewById(R.id.title);
      mCurrencyPrefix = (TextView) findViewById(R.id.currency_prefix);
      mValue = (EditText) findViewById(R.id.price);
      mValue.addTextChangedListener(new PriceTextWatcher());

      mInputFilters =
            new InputFilter[]{new DecimalDigitsInputFilter(DIGITS_BEFORE_ZERO, DIGITS_AFTER_ZERO, DEFAULT_DECIMAL_STEP)};
      mValue.setFilters(mInputFilters);

      // Subscribing on io and observing on the main thread lets any thread push states, while the
      // view changes happen on the UI thread.
      if (mStateSubscription == null || mStateSubscription.isUnsubscribed()) {
         mStateSubscription = mStateSubject.subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(stateObserver);
      }

   }

   private void checkFormat() {

      if (!Utils.isNullOrEmpty(mValue.getText().toString())) {
         if (!mValue.getText().toString().contains(DEFAULT_DECIMAL_STEP)) {
            // d -> d.00
            setFormat(DEFAULT_DECIMAL_STEP + "00");
         } else if (mValue.getText().toString().split("\\" + DEFAULT_DECIMAL_STEP).length > 0 &&
               mValue.getText().toString().split("\\" + DEFAULT_DECIMAL_STEP)[1].length() == 1) {
            // d.d -> d.d0
            setFormat("0");
         }


      }

   }

   private void setFormat(String toAppend) {
      mValue.setText(mValue.getText().toString() + toAppend);
   }

   // emits the current value once the post delay passes without further edits
   private void textChangeTimer(boolean runTimer) {
      // Invalid text only cancels the pending emission, so an emission of earlier text does not
      // follow the null already sent by setValid.
      if (!runTimer) {
         if (mTimer != null) {
            mTimer.cancel();
         }
      } else {
         // Cancelling before rescheduling restarts the delay on each valid edit. A cancelled Timer
         // cannot schedule again, hence the new instance.
         if (mTimer == null) {
            scheduleNewTimer();
         } else {
            mTimer.cancel();
            scheduleNewTimer();
         }
      }

   }

   /**
    * The task reads the text when it fires, not when it is scheduled, and calls onNext on the
    * Timer's own thread. The delay comes from the delay_post integer resource.
    */
   private void scheduleNewTimer() {
      mTimer = new Timer();
      mTimer.schedule(
            new TimerTask() {
               @Override
               public void run() {
                  mValueEditSubject.onNext(mValue.getText().toString());
               }
            },
            getResources().getInteger(R.integer.delay_post)
      );
   }

   /* ****************************************** *
   * PUBLIC INNER CLASSES
   * ****************************************** */
   public static class EditablePriceEntity {
      /**
       * Plain holder read by setData; min and max of zero leave that bound open.
       */
      public String mPrice;
      public String mCurrencyCode;
      public double mMinPrice;
      public double mMaxPrice;
      public String mRegex;

      public EditablePriceEntity() {
      }


      public EditablePriceEntity(String price, String currencyCode) {
         mPrice = price;
         mCurrencyCode = currencyCode;
      }

      public void setPrice(String price) {
         mPrice = price;
      }


      public void setCurrencyCode(String currencyCode) {
         mCurrencyCode = currencyCode;
      }


      public void setMinPrice(double minPrice) {
         mMinPrice = minPrice;
      }


      public void setMaxPrice(double maxPrice) {
         mMaxPrice = maxPrice;
      }

      public void setRegex(String regex) {
         mRegex = regex;
      }

      /**
       * Null string fields are left out while both bounds are always printed; setData logs this
       * string.
       */
      @Override
      public String toString() {

         StringBuilder builder = new StringBuilder();
         builder.append("EditablePriceEntity: { ");
         if (mPrice != null) {
            builder.append(" mPrice: ").append(mPrice);
         }

         if (mCurrencyCode != null) {
            builder.append(" mCurrencyCode: ").append(mCurrencyCode);
         }

         if (mRegex != null) {
            builder.append(" mRegex: ").append(mRegex);
         }

         builder.append(" mMinPrice: ").append(mMinPrice);
         builder.append(" mMaxPrice: ").append(mMaxPrice);


         return builder.toString();

      }


   }

   /**
    * Reacts only to false, so enabling happens only through setValue. Delivered on the main thread
    * by the subscription made in init.
    */
   private Observer<Boolean> stateObserver = new Observer<Boolean>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
         e.printStackTrace();
      }

      @Override
      public void onNext(Boolean enabled) {
         if (!enabled) {
            mTextWatcherEnabled = false;
            setEditTextEnabled(false);
            mValue.setFocusable(false);
         }
      }
   };


   /**
    * Registered in init; the setText call in setValue also reaches it.
    */
   class PriceTextWatcher implements TextWatcher {

      public PriceTextWatcher() {
         super();
      }

      @Override
      public void afterTextChanged(final Editable s) {
      }

      @Override
      public void beforeTextChanged(final CharSequence s,
                                    final int start, final int count, final int after) {
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before,
                                final int count) {

         // Empty text is treated as invalid regardless of focus or lock, so clearing the field
         // emits null and cancels the pending emission.
         if (s != null && s.length() != 0) {
            // False only for a change that replaces nothing with nothing at position zero.
            boolean valid = start > 0 || before > 0 || count > 0;

            // The focus check keeps setText on an unfocused field from starting the timer;
            // setValue validates those changes itself.
            if (valid && mTextWatcherEnabled && mValue.isFocused()) {
               mIsValid = validateValue();
               setValid(mIsValid);
               textChangeTimer(mIsValid);
            }

         } else {
            mIsValid = false;
            setValid(mIsValid);
            textChangeTimer(mIsValid);
         }


      }

   }

}
