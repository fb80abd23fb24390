package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.model.SellerIncentives;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Seller Incentives model for lanrodex seller
 */
public class LanrodexSellerIncentives implements LanrodexEntity
{
    @SerializedName("Period")
    public String mPeriod;
    @SerializedName("SellerCurrencySymbol")
    public String mSellerCurrencySymbol;
    @SerializedName("Proceeds")
    public BigDecimal mProceeds;
    @SerializedName("BadOrders")
    public int mBadOrders;
    @SerializedName("TotalOrders")
    public int mTotalOrders;
    /**
     * This has no default list, so it is null when "RewardStructureTiers" is absent from the
     * response.
     */
    @SerializedName("RewardStructureTiers")
    public List<LanrodexRewardStructure> mRewardStructureList;

    /**
     * Constructor
     */
    public LanrodexSellerIncentives()
    {
        // do nothing
    }

    /**
     * @param period                time period of incentives
     * @param sellerCurrencySymbol  currency for reward values
     * @param proceeds              total user proceeds for period
     * @param badOrders             total number of bad orders
     * @param totalOrders           total number of orders
     * @param rewardStructureList   list of reward tiers
     */
    public LanrodexSellerIncentives(final String period,
            final String sellerCurrencySymbol,
            final BigDecimal proceeds,
            final int badOrders,
            final int totalOrders,
            final List<LanrodexRewardStructure> rewardStructureList)
    {
        super();
        mPeriod = period;
        mSellerCurrencySymbol = sellerCurrencySymbol;
        mProceeds = proceeds;
        mBadOrders = badOrders;
        mTotalOrders = totalOrders;
        mRewardStructureList = rewardStructureList;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public SellerIncentives convert()
    {
        // A null mRewardStructureList is treated as an empty list, so the loop below then
        // iterates nothing.
        SellerIncentives sellerIncentives = new SellerIncentives();
        sellerIncentives.mPeriod = mPeriod;
        sellerIncentives.mSellerCurrencySymbol = mSellerCurrencySymbol;
        // The same BigDecimal instance is also handed to every tier below.
        sellerIncentives.mProceeds = mProceeds;
        sellerIncentives.mBadOrders = mBadOrders;
        sellerIncentives.mTotalOrders = mTotalOrders;
        // Tiers keep the order the API sent them in.
        List<RewardStructure> rewardStructures = new ArrayList<RewardStructure>();
        RewardStructure rewardStructure;
        for (LanrodexRewardStructure lanrodexStructure : mRewardStructureList != null
                ? mRewardStructureList : new ArrayList<LanrodexRewardStructure>())
        {
            // The API sends the currency symbol and proceeds once at the top level, so each
            // converted tier gets them copied in.
            rewardStructure = lanrodexStructure.convert();
            // add some elements from the top level object
            rewardStructure.mCurrencySymbol = mSellerCurrencySymbol;
            rewardStructure.mUserProceeds = mProceeds;
            rewardStructures.add(rewardStructure);
        }

        sellerIncentives.mRewardStructureList = rewardStructures;

        return sellerIncentives;
    }

    @Override
    public String toString()
    {
        // The header says LanrodexRewardStructure and proceeds appear as mProceedsThreshold. A
        // null tier list is logged as empty.
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("LanrodexRewardStructure {")
                .append(" mPeriod: " + mPeriod)
                .append(", mSellerCurrencySymbol: " + mSellerCurrencySymbol)
                .append(", mProceedsThreshold: " + mProceeds)
                .append(", mBadOrders: " + mBadOrders)
                .append(", mTotalOrders: " + mTotalOrders)
                .append(", mRewardStructureList: { ");

                for (LanrodexRewardStructure rewardStructure : mRewardStructureList != null
                        ? mRewardStructureList : new ArrayList<LanrodexRewardStructure>())
                {
                    sbBuilder.append(rewardStructure.toString());
                }

                sbBuilder.append(" } }");

        return sbBuilder.toString();
    }
}
