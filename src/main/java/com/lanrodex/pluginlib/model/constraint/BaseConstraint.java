/*
 * Holds one constraint's state: enabled and required flags, an error string, an attached data
 * object and a string-keyed map of extra values. Values enter the map through putConstraintValue,
 * which drops nulls. They come back untyped, or through typed getters that return null unless the
 * stored object has the requested type. Equality and hashing use only the two flags, while
 * toString also prints each map entry and the data.
 */
package com.lanrodex.pluginlib.model.constraint;

import com.lanrodex.pluginlib.workflow.Constraint;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements a generic class to be extended by Constraints.
 */
public class BaseConstraint implements Constraint {

    public Map<String, Object> mConstraintMap;

    protected boolean mIsEnabled;
    protected boolean mIsRequired;
    protected String mErrorString;
    protected Object mData;

    /**
     * Enabled by default; mIsRequired stays false and mErrorString and mData stay null, as they
     * also do in the one-argument constructor.
     */
    public BaseConstraint() {
        mConstraintMap = new HashMap<String, Object>();
        mIsEnabled = true;
    }

    public BaseConstraint(boolean isEnabled) {
        mConstraintMap = new HashMap<String, Object>();
        mIsEnabled = isEnabled;
    }

    public BaseConstraint(boolean isEnabled, boolean isRequired) {
        mConstraintMap = new HashMap<String, Object>();
        mIsEnabled = isEnabled;
        mIsRequired = isRequired;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    @Override
    public boolean isRequired() {
        return mIsRequired;
    }

    @Override
    public void setRequired(boolean required) {
        mIsRequired = required;
    }

    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String getErrorString() {
        return mErrorString;
    }

    @Override
    public void setErrorString(String errorString) {
        mErrorString = errorString;
    }

    @Override
    public void putConstraintValue(String key, Object value) {
        // Because null is skipped, this never clears an entry: putting 5 and then null under one
        // key leaves 5.
        if (value != null) {
            mConstraintMap.put(key, value);
        }
    }

    @Override
    public Object getConstraintValue(String key) {
        return mConstraintMap.get(key);
    }


    @Override
    public BigDecimal getContraintBigDecimalValue(String key) {

        // Returns null when the key is missing or holds another type; an Integer 5 stored under
        // the key yields null here.
        if (mConstraintMap.containsKey(key) && mConstraintMap.get(key) != null && mConstraintMap
                .get(key) instanceof BigDecimal) {
            return (BigDecimal) mConstraintMap.get(key);
        }

        return null;
    }

    @Override
    public Integer getConstraintIntValue(String key) {

        // Only an Integer comes back; a Long or a BigDecimal under the key gives null.
        if (mConstraintMap.containsKey(key) && mConstraintMap.get(key) != null && mConstraintMap
                .get(key) instanceof Integer) {
            return (Integer) mConstraintMap.get(key);
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // The map, error string and data are not compared, so constraints with the same two flags
        // are equal whatever else they hold.
        if (!(obj instanceof BaseConstraint)) {
            return false;
        } else if (this.mIsEnabled != ((BaseConstraint) obj).mIsEnabled) {
            return false;
        } else {
            return this.mIsRequired == ((BaseConstraint) obj).mIsRequired;
        }
    }

    @Override
    public int hashCode() {
        // Packs the two flags that equals compares into 0 to 3, so equal objects hash alike; for
        // example, enabled but not required gives 2.
        return (mIsEnabled ? 2 : 0) + (mIsRequired ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{ ");
        stringBuilder.append(" mIsEnabled: ").append(mIsEnabled).append(" , ").append("isRequired: ")
                .append(mIsRequired);

        // A default constraint prints "{  mIsEnabled: true , isRequired: false }". Each map entry
        // then adds ", Key: k : Value: v" in HashMap iteration order, which is unspecified.
        if (mConstraintMap != null && mConstraintMap.size() > 0) {
            for (String key : mConstraintMap.keySet()) {
                stringBuilder.append(", Key: ").append(key).append(" : ").append("Value: ")
                        .append(mConstraintMap.get(key).toString());
            }
        }

        if (getData() != null) {
            stringBuilder.append(", Data: ").append(getData().toString());
        }

        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
