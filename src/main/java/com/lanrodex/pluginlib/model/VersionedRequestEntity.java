package com.lanrodex.pluginlib.model;

/**
 * A request that needs to keep track of it's version (which it captured or created)
 */
public class VersionedRequestEntity {

    /** The number of this version of the request */
    public Long mVersionNumber;

    /** The Url associated with this origin request */
    public String mRequestBaseUrl;

    /** The locale id in which this event key has been translated to */
    public int mLcid;

    /** The key associated with this event request */
    public long mKey;
    
    /**
     * Creates a new instance of the {@link VersionedRequestEntity} class
     */
    public VersionedRequestEntity() {
        
    }

    /**
     * Creates the base version for of this request
     *
     * @param requestBaseUrl    The request Url associated with this request
     * @param locale            The locale of this request
     * @param key               The event key associated with this request
     * @param versionNumber     The number of the version of this request
     */
    public VersionedRequestEntity(Long versionNumber, String requestBaseUrl, int locale, long key) {
        // The version number is a Long, so null is allowed, and toString then leaves the version
        // out.
        this.mVersionNumber = versionNumber;
        this.mRequestBaseUrl = requestBaseUrl;
        this.mLcid = locale;
        this.mKey = key;
    }

    /**
     * Represent this versioned event request as a string
     *
     * @return The string representation of this versioned entity
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The runtime class name is used, so a subclass prints its own fully qualified name.
        sb.append(this.getClass().getName());
        sb.append("("); //$NON-NLS-1$

        // The URL part is skipped when null, but LCID and KEY are always written, as 0 when unset.
        if (mRequestBaseUrl != null) {
            sb.append("URL: "); //$NON-NLS-1$
            sb.append(mRequestBaseUrl);
        }

        sb.append(", LCID: "); //$NON-NLS-1$
        sb.append(mLcid);

        sb.append(", KEY: "); //$NON-NLS-1$
        sb.append(mKey);

        if (mVersionNumber != null) {
            sb.append(", VERSION NUMBER: "); //$NON-NLS-1$
            sb.append(mVersionNumber);
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }
}
