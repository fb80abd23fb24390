/*
 * Stores and reads monthly seller incentive summaries and their reward tiers through the content
 * resolver. The context constructor records the current year and month. updateDataStore saves an
 * incoming SellerIncentives under that month: it inserts a new row or updates the existing one,
 * then writes the reward items linked by the row's id. The getters read rows back by position,
 * newest first or by a single year and month, and attach the reward items sorted by level. The
 * reward items need the parent's currency symbol and proceeds, so the parent row is parsed before
 * its items.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SellerIncentivesDataProvider implements ScenarioDataStoreProvider {
    private Context mContext;
    /**
     * The year and month are captured once at construction, from the device clock. Every write and
     * every current-month read uses these fields rather than any period inside the model.
     */
    private int mYear;
    private int mMonth;
    private static final String TAG = "SELLER INCENTIVES DATA PROVIDER";
    private LanrodexAppDatabase mOpenHelper;

    public SellerIncentivesDataProvider(Context context) {
        mContext = context;
        mOpenHelper = LanrodexAppDatabase.instance(mContext);

        if (LibConfig.instance().getUserId() == 0) {
            UserDataProvider userDataProvider = new UserDataProvider(mContext);
            userDataProvider.updateUserId();
        }

        setCurrentYearMonth();
    }

    /**
     * Leaves the context unset, so this instance cannot reach the content resolver until one is
     * provided.
     */
    public SellerIncentivesDataProvider() { }

    // API getters
    public List<SellerIncentives> getSellerIncentives() {
        return getAllSellerIncentives();
    }

    /**
     * A year of 0 selects the current month captured at construction, and the month argument is
     * then ignored. The current-month path returns null when no single matching row exists. An
     * explicit month instead returns an empty SellerIncentives object.
     */
    public SellerIncentives getSellerIncentivesItem(int year, int month) {
        if (year == 0) {
            return getCurrentSellerIncentives();
        } else {
            return getSellerIncentivesByMonth(year, month);
        }
    }

    @Override
    public void updateDataStore(Object object) {
        // The object is always filed under mYear and mMonth. A row already stored for that month
        // is overwritten, and a missing one is created.
        if (object instanceof SellerIncentives && object != null) {
            // Check if existing seller incentives
            int id = checkExistingSellerIncentives(mYear, mMonth);

            if (id == -1) {
                Uri uri = insertSellerIncentives((SellerIncentives)object);
                // The new row id is read from the last path segment of the URI returned by insert.
                // For example, a URI ending in "/15" links the reward items to id 15.
                int incentivesId = Integer.valueOf(uri.getLastPathSegment());
                JLog.w(TAG, "incentivesId: " + incentivesId);
                insertRewardItems((SellerIncentives)object, incentivesId);
            }
            else {
                Uri uri = LanrodexDBContract.SellerIncentives.buildUriFromId(id);
                mContext.getContentResolver().update(uri,
                        contentValuesForSellerIncentives(((SellerIncentives)object)),
                        null,
                        null);
                // Reward items are written with insert in both the new-row and the existing-row
                // branch.
                insertRewardItems((SellerIncentives)object, id);
            }
        }
        else {
            JLog.w(TAG, "data not an instance of SellerIncentives model entity");
        }
    }

    /**
     * Returns the _id of the first row for the given year and month, or -1 when there is no cursor
     * or no row.
     */
    private int checkExistingSellerIncentives(int year, int month) {
        int id = -1;

        Uri uri = LanrodexDBContract.SellerIncentives.buildUserUri(LanrodexDBContract.SellerIncentives.CONTENT_URI_ITEM);
        Cursor cursor = mContext.getContentResolver().query(uri,
                new String[] {"_id"},
                "year = ? AND month = ?",
                new String[] {String.valueOf(year), String.valueOf(month)},
                null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    private ContentValues contentValuesForSellerIncentives(SellerIncentives sellerIncentives) {
        ContentValues values = new ContentValues();
        // Only the constructor's period fields are stored as year and month. mPeriod is saved as
        // the display label.
        values.put("year", mYear);
        values.put("month", mMonth);
        values.put("label", sellerIncentives.mPeriod);
        values.put("currency_symbol", sellerIncentives.mSellerCurrencySymbol);
        values.put("proceeds", sellerIncentives.mProceeds.doubleValue());
        values.put("total_orders", sellerIncentives.mTotalOrders);
        values.put("bad_orders", sellerIncentives.mBadOrders);
        return values;
    }

    // Getter
    private List<SellerIncentives> getAllSellerIncentives() {
        List<SellerIncentives> sellerIncentivesList = new ArrayList<>();
        Cursor cursor = queryAllSellerIncentives();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext())
                {
                    sellerIncentivesList.add(parseSellerIncentive(cursor));
                }
            }
            cursor.close();
        }

        return sellerIncentivesList;
    }

    /**
     * Starting from null means the method returns null when no single row matches the current
     * month.
     */
    private SellerIncentives getCurrentSellerIncentives() {
        SellerIncentives sellerIncentives = null;
        return getSellerIncentivesByYearMonth(sellerIncentives, mYear, mMonth);
    }

    /**
     * Passes the items to the parser only when rows exist, so a parent with no items keeps
     * whatever reward list it already had.
     */
    private void getRewardStructureItems(final SellerIncentives sellerIncentives, int sellerIncentivesId) {
        int id = sellerIncentivesId;
        Cursor cursor = mContext.getContentResolver().query(LanrodexDBContract.RewardItem.CONTENT_URI,
                LanrodexDBContract.RewardItem.PROJECTION,
                "seller_incentive_id = " +
                        id,
                null,
                "reward_level DESC ");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                parseRewardStructure(sellerIncentives, cursor);
            }
            cursor.close();
        }
    }

    /**
     * Starting from a new object means the method returns an empty object, not null, when the
     * month has no single row.
     */
    private SellerIncentives getSellerIncentivesByMonth(int year, int month) {
        return getSellerIncentivesByYearMonth(new SellerIncentives(), year, month);
    }

    private SellerIncentives getSellerIncentivesByYearMonth(SellerIncentives sellerIncentives, final int year, final int month) {
        int id = -1;
        Cursor cursor = querySellerIncentives(year, month);

        // Should only have one entry
        if (cursor != null) {
            // Exactly one row must match. Zero rows, or duplicate rows for a month, leave the
            // passed-in object unchanged.
            if (cursor.getCount() == 1) {
                while (cursor.moveToNext())
                {
                    // Get seller incentives id
                    id = cursor.getInt(7);
                    // parseSellerIncentive builds a new object, so the reward items must be
                    // attached after this step, to the object that is returned.
                    sellerIncentives = parseSellerIncentive(cursor);
                    getRewardStructureItems(sellerIncentives, id);
                }
            }
            cursor.close();
        }

        if (id >= 0) {
            getRewardStructureItems(sellerIncentives, id);
        }

        return sellerIncentives;
    }

    // DMLs
    private void insertRewardItems(SellerIncentives sellerIncentives, int sellerIncentivesId) {
        if (sellerIncentives != null) {
            if (sellerIncentives.mRewardStructureList != null) {
                List<RewardStructure> rewardStructureList = sellerIncentives.mRewardStructureList;

                for (RewardStructure rewardStructure : rewardStructureList) {
                    ContentValues rewardValues = new ContentValues();
                    rewardValues.put("seller_incentive_id", sellerIncentivesId);
                    rewardValues.put("reward_level", rewardStructure.mRewardLevel);
                    rewardValues.put("tier_name", rewardStructure.mTierName);
                    rewardValues.put("cashback_rate", rewardStructure.mCashbackRate);
                    // Amounts are stored as doubles, so a BigDecimal threshold is converted with
                    // doubleValue.
                    rewardValues.put("proceeds_threshold", rewardStructure.mProceedsThreshold.doubleValue());
                    rewardValues.put("failure_rate", rewardStructure.mFailureRate);

                    Uri uri = LanrodexDBContract.RewardItem.CONTENT_URI_ITEM;
                    JLog.w(TAG, "insert reward item uri: " + uri);
                    mContext.getContentResolver().insert(uri, rewardValues);
                }
            }
        }
    }

    private Uri insertSellerIncentives(SellerIncentives sellerIncentives) {
        ContentValues values = contentValuesForSellerIncentives(sellerIncentives);
        Uri uri = LanrodexDBContract.SellerIncentives.buildUserUri(LanrodexDBContract.SellerIncentives.CONTENT_URI_ITEM);
        JLog.w(TAG, "insert seller incentives uri: " + uri);

        return mContext.getContentResolver().insert(uri, values);
    }

    // PARSER
    private void parseRewardStructure(final SellerIncentives sellerIncentives, Cursor cursor) {
        // Replaces any existing list. Because the cursor starts before the first row, moveToNext
        // visits every reward row, highest reward_level first. Each tier also receives the
        // parent's currency symbol and proceeds.
        sellerIncentives.mRewardStructureList = new ArrayList<>();
        while (cursor.moveToNext()) {
            sellerIncentives.mRewardStructureList.add(
                    new RewardStructure(
                            cursor.getString(2),
                            cursor.getInt(1),
                            new BigDecimal(cursor.getDouble(3)),
                            cursor.getFloat(4),
                            cursor.getFloat(5),
                            sellerIncentives.mSellerCurrencySymbol,
                            sellerIncentives.mProceeds
                    )
            );
        }
    }

    private SellerIncentives parseSellerIncentive(Cursor cursor) {
        SellerIncentives sellerIncentives = new SellerIncentives();
        sellerIncentives.mPeriod = cursor.getString(0);
        sellerIncentives.mTotalOrders = cursor.getInt(5);
        // Building from a double keeps its exact binary value, so a stored 0.1 comes back as
        // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
        sellerIncentives.mProceeds = new BigDecimal(cursor.getDouble(4));
        sellerIncentives.mBadOrders = cursor.getInt(6);
        sellerIncentives.mSellerCurrencySymbol = cursor.getString(3);

        return sellerIncentives;
    }

    // Query
    private Cursor queryAllSellerIncentives() {
        // Orders the summaries newest month first: all months of the latest year, then the year
        // before.
        Uri uri = LanrodexDBContract.SellerIncentives.buildUserUri(LanrodexDBContract.SellerIncentives.CONTENT_URI);
        return mContext.getContentResolver().query(uri,
                LanrodexDBContract.SellerIncentives.PROJECTION,
                null,
                null,
                "year DESC " + ", month DESC ");
    }

    private Cursor querySellerIncentives(int year, int month) {
        Uri uri = LanrodexDBContract.SellerIncentives.buildUserUri(LanrodexDBContract.SellerIncentives.CONTENT_URI_ITEM);
        return mContext.getContentResolver().query(uri,
                LanrodexDBContract.SellerIncentives.PROJECTION,
                "year = ? AND month = ?",
                new String[] {String.valueOf(year), String.valueOf(month)},
                null);
    }

    private void setCurrentYearMonth() {
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3, which keeps month in
        // the range 1 to 12.
        mMonth = cal.get(Calendar.MONTH) + 1;
    }
}
