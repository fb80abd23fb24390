/*
 * Carries a cobrand's id, name, default currency and raw integration definition XML, and derives
 * four Requires flags from that XML by plain substring search rather than by XML parsing. The
 * four-argument constructor parses at once, and convert parses again on every call before copying
 * id, name, currency and the flags into a pluginlib CobrandConfiguration, leaving the XML itself
 * behind. Parsing only ever raises a flag to true, so repeated parses never clear a flag already
 * set.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.CobrandConfiguration;

/**
 * Gson model of a cobrand configuration. The four Requires flags have no SerializedName; they are
 * derived from the integration definition XML by the four-argument constructor and by convert.
 */
public class LanrodexCobrandConfiguration implements LanrodexEntity {

    @SerializedName("Id")
    public int mId;

    @SerializedName("Name")
    public String mName;

    @SerializedName("DefaultCurrencyCode")
    public String mDefaultCurrencyCode;

    /**
     * convert skips parsing when this is null, but the four-argument constructor passes it to
     * parseConfigXml unconditionally, so a null there throws NullPointerException from the
     * contains call.
     */
    @SerializedName("IntegrationDefinitionXml")
    public String mIntegrationDefinitionXml;

    /**
     * Each flag starts false and is only raised, either by parseConfigXml or by direct assignment;
     * nothing in this class sets one back to false.
     */
    public boolean mRequiresDateOfBirth;

    public boolean mRequiresMemberId;

    public boolean mRequiresPostcode;

    public boolean mRequiresSectionRowSeat;

    /**
     * This constructor does not parse anything, so all four Requires flags stay false until set
     * directly or until convert parses the XML.
     */
    public LanrodexCobrandConfiguration() {

    }

    /**
     * Constructor.
     *
     * @param id            as int
     * @param name          as a String object.
     * @param currencyCode  as a String object.
     * @param integrationDefinition  as a String object.
     */
    public LanrodexCobrandConfiguration(int id, String name, String currencyCode, String
            integrationDefinition) {
        this.mId = id;
        this.mName = name;
        this.mDefaultCurrencyCode = currencyCode;
        this.mIntegrationDefinitionXml = integrationDefinition;
        // Parsing here means a configuration built in code has its flags ready before convert
        // runs.
        parseConfigXml(integrationDefinition);
    }


    /**
     * Convert LanrodexCobrandConfiguration to pluginlib CobrandConfiguration object.
     *
     * @return CobrandConfiguration.
     */
    @Override
    public CobrandConfiguration convert() {
        // Gson builds instances through the no-argument constructor, which never parses, so this
        // step is what sets the flags on deserialised objects; with null XML the flags keep
        // whatever values they already hold.
        if (this.mIntegrationDefinitionXml != null) {
            parseConfigXml(this.mIntegrationDefinitionXml);
        }
        CobrandConfiguration convertedObj = new CobrandConfiguration();
        convertedObj.mId = this.mId;
        convertedObj.mName = this.mName;
        convertedObj.mDefaultCurrencyCode = this.mDefaultCurrencyCode;
        convertedObj.mRequiresDateOfBirth = this.mRequiresDateOfBirth;
        convertedObj.mRequiresMemberId = this.mRequiresMemberId;
        convertedObj.mRequiresPostcode = this.mRequiresPostcode;
        convertedObj.mRequiresSectionRowSeat = this.mRequiresSectionRowSeat;
        return convertedObj;
    }


    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LanrodexCobrandConfiguration)) {
            return false;
        }
        if (this.mId != (((LanrodexCobrandConfiguration) other).mId)) {
            return false;
        }
        if (!Utils.compareObjects(this.mName, ((LanrodexCobrandConfiguration) other).mName)) {
            return false;
        }
        // The XML text itself is not compared, only what it yielded, so two configurations whose
        // different XML produce the same four flags are equal.
        if (!Utils.compareObjects(this.mDefaultCurrencyCode,
                ((LanrodexCobrandConfiguration) other).mDefaultCurrencyCode)) {
            return false;
        }
        if (this.mRequiresDateOfBirth != (((LanrodexCobrandConfiguration) other)
                .mRequiresDateOfBirth)) {
            return false;
        }
        if (this.mRequiresMemberId != (((LanrodexCobrandConfiguration) other).mRequiresMemberId)) {
            return false;
        }
        if (this.mRequiresPostcode != (((LanrodexCobrandConfiguration) other).mRequiresPostcode)) {
            return false;
        }
        return this.mRequiresSectionRowSeat == (((LanrodexCobrandConfiguration) other)
                .mRequiresSectionRowSeat);
    }

    @Override
    public String toString() {
        // Each field goes on its own line and the full XML is included, so the output can be long.
        return "Configuration: { Id: " + mId + "\n"
                + " Name: " + mName + "\n"
                + " Currency: " + mDefaultCurrencyCode + "\n"
                + " IntegrationDefinitionXml: " + mIntegrationDefinitionXml + "\n"
                + " RequiresDateOfBirth: " + mRequiresDateOfBirth + "\n"
                + " RequiresMemberId: " + mRequiresMemberId + "\n"
                + " RequiresPostcode: " + mRequiresPostcode + "\n"
                + " mRequiresSectionRowSeat: " + mRequiresSectionRowSeat + "}";
    }


    private void parseConfigXml(String integrationDefinitionXml) {
        // A match needs this exact text: whitespace inside the element, other letter case such as
        // "True", or an attribute on the tag does not match, and a false value or a missing tag
        // leaves the flag unchanged.
        if (integrationDefinitionXml.contains("<RequiresMemberId>true</RequiresMemberId>")) {
            mRequiresMemberId = true;
        }
        if (integrationDefinitionXml.contains("<RequiresDateOfBirth>true</RequiresDateOfBirth>")) {
            mRequiresDateOfBirth = true;
        }
        if (integrationDefinitionXml.contains("<RequiresPostcode>true</RequiresPostcode>")) {
            mRequiresPostcode = true;
        }
        if (integrationDefinitionXml.contains("<RequiresSectionRowSeat>true</RequiresSectionRowSeat>")) {
            mRequiresSectionRowSeat = true;
        }
    }
}
