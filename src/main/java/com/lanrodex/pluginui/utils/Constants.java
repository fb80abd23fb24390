/*
 * Shared constant pool for the plugin UI: icon glyph strings that FontUtils.getIcon picks by
 * index, colour and HTML font-tag pieces, intent action names, URI scheme and authority strings,
 * and integer keys for dialogs and logout. Nearly all members are static final values fixed at
 * compile time; MENU_ITEMS and CONTEXT are the exceptions, both settled only when the program
 * runs. The class has no instance state.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.entity.MenuItem;

import java.util.List;

public class Constants {

    //Icon Fonts
    public static final String ICON_LISTINGS = "\uf02b";
    /**
     * These glyph strings are chosen by FontUtils.getIcon through matching IC_ indexes, so a new
     * icon needs both a string here and a case there.
     */
    public static final String ICON_TRANSACTIONS = "\ue602";
    public static final String ICON_MESSAGES = "\ue005";
    public static final String ICON_MY_ACCOUNT = "\ue007";
    public static final String ICON_LOGOUT = "\uf08b";
    public static final String ICON_TICK = "\uf00c";
    public static final String ICON_CANCEL = "\uf00d";
    public static final String ICON_HOME = "\uf015";
    public static final String ICON_COURIER = "\uf033";

    /**
     * Six-digit hex colour strings with a leading '#', a form an HTML font color attribute
     * accepts.
     */
    public static final String LANRODEX_LOGO_MIDDLE_COLOUR = "#8cc63f";
    public static final String LANRODEX_LOGO_OUTER_COLOUR = "#5f6062";

    /**
     * A fixed literal, unlike the resource wrappers, which ask the Context for the running package
     * name.
     */
    public static final String PACKAGE = "com.lanrodex.sellertool.release";

    /**
     * Spelled out in full, this equals ACTION_SELLER_INCENTIVES_CONTAINER below, since
     * ACTION_CONTEXT plus '.SELLER_INCENTIVES_CONTAINER' yields the same text.
     */
    public static final String SELLER_TOOL_DEFAULT_ACTION = "com.lanrodex.action.SELLER_INCENTIVES_CONTAINER";

    //UriData Constants
    public static final String MANIFEST_DATA_SCHEME_LISTINGS = "LISTINGS";
    public static final String MANIFEST_DATA_SCHEME_CATEGORY = "CATEGORY";
    public static final String MANIFEST_DATA_SCHEME_EVENT = "EVENT";
    public static final String MANIFEST_DATA_AUTHORITY = "com.lanrodex.android";

    /**
     * The four dialog keys take the distinct values 1 to 4 and KEY_LOGOUT takes 99, so none of the
     * five collide in one switch or map.
     */
    public static final int KEY_LOGOUT = 99;
    public static final int DIALOG_KEY_PUBLISH = 1;
    public static final int DIALOG_KEY_UNPUBLISH = 2;
    public static final int DIALOG_KEY_QUANTITY = 3;
    public static final int DIALOG_KEY_PRICING = 4;


    /**
     * Not final: starts as null and holds whatever list a caller assigns, shared by every reader
     * of the class.
     */
    public static List<MenuItem> MENU_ITEMS;
    /**
     * Prefix of every ACTION_ name below; being a final String literal, each concatenation is a
     * compile-time constant, e.g. ACTION_VIEW is "com.lanrodex.action.VIEW", usable in switch
     * cases.
     */
    private static final String ACTION_CONTEXT = "com.lanrodex.action";

    public static final String ACTION_VIEW = ACTION_CONTEXT + ".VIEW";
    public static final String ACTION_LOGOUT = ACTION_CONTEXT + ".LOGOUT";
    public static final String ACTION_WORKFLOW = ACTION_CONTEXT + ".WORKFLOW";
    public static final String ACTION_LIST = ACTION_CONTEXT + ".LIST";
    public static final String ACTION_SEARCH = ACTION_CONTEXT + ".SEARCH";
    public static final String ACTION_CATEGORIES = ACTION_CONTEXT + ".CATEGORIES";
    public static final String ACTION_EVENTS = ACTION_CONTEXT + ".EVENTS";
    public static final String ACTION_CURRENT_EVENTS = ACTION_CONTEXT + ".CURRENT_EVENTS";
    public static final String ACTION_CATALOG_SEARCH = ACTION_CONTEXT + ".EVENT_SEARCH";
    public static final String ACTION_EVENT_SEARCH = ACTION_CONTEXT + ".EVENT_SEARCH";
    public static final String ACTION_VIEW_E_TICKETS = ACTION_CONTEXT + ".VIEW_E_TICKETS";
    public static final String ACTION_VIEW_DELIVERY_INSTRUCTIONS = ACTION_CONTEXT + ".VIEW_DELIVERY_INSTRUCTIONS";
    public static final String ACTION_VIEW_DROPOFF_INSTRUCTIONS = ACTION_CONTEXT + ".VIEW_DROPOFF_INSTRUCTIONS";
    public static final String ACTION_TRACK_SHIPMENT = ACTION_CONTEXT + ".TRACK_SHIPMENT";
    public static final String ACTION_MARKET_LISTING = ACTION_CONTEXT + ".MARKET_LISTING";
    public static final String ACTION_FAVOURITES = ACTION_CONTEXT + ".FAVOURITES";
    public static final String ACTION_ACCOUNT = ACTION_CONTEXT + ".ACCOUNT";
    public static final String ACTION_VGG_LOGIN = ACTION_CONTEXT + ".VGG_LOGIN";
    public static final String ACTION_HEADLINES = ACTION_CONTEXT + ".ACCOUNT_HEADLINES";
    public static final String ACTION_SELLER_INCENTIVES_CONTAINER = ACTION_CONTEXT + ".SELLER_INCENTIVES_CONTAINER";
    public static final String ACTION_SELLER_INCENTIVES_BARS = ACTION_CONTEXT + ".SELLER_INCENTIVES_BAR";
    public static final String ACTION_CONFIRM_MULTIPLE_NOTIFICATIONS = ACTION_CONTEXT + ".CONFIRM_NOTIFICATIONS";
    public static final String ACTION_CONFIRM_SINGLE_NOTIFICATION = ACTION_CONTEXT + ".CONFIRM_NOTIFICATION";


    public static final String ACTION_MESSAGES = ACTION_CONTEXT + ".MESSAGES";
    public static final String ACTION_TRANSACTIONS = ACTION_CONTEXT + ".TRANSACTIONS";
    public static final String ACTION_TRANSACTIONS_CONTAINER = ACTION_CONTEXT + ".TRANSACTIONS_CONTAINER";

    public static final String ACTION_TRANSACTION_DETAIL = ACTION_CONTEXT + ".TRANSACTION_DETAIL";
    public static final String ACTION_TRANSACTION_VIEW = ACTION_CONTEXT + ".TRANSACTION_VIEW";

    public static final String ACTION_LISTINGS = ACTION_CONTEXT + ".LISTINGS";
    public static final String ACTION_NETWORK_LISTINGS = ACTION_CONTEXT + ".NETWORK_LISTINGS";
    public static final String ACTION_NETWORK_LISTINGS_DETAILS = ACTION_CONTEXT + ".NETWORK_LISTINGS_DETAILS";
    public static final String ACTION_NETWORK_LISTINGS_CREATE = ACTION_CONTEXT + ".NETWORK_LISTINGS_CREATE";
    public static final String ACTION_NETWORK_LISTING_PRICING = ACTION_CONTEXT + ".NETWORK_LISTING_PRICING";
    public static final String ACTION_NETWORK_LISTINGS_AGGREGATES = ACTION_CONTEXT + ".NETWORK_LISTINGS_AGGREGATES";
    public static final String ACTION_NETWORK_LISTINGS_CONTAINER = ACTION_CONTEXT + ".NETWORK_LISTINGS_CONTAINER";

    public static final String ACTION_SELLER_LISTINGS = ACTION_CONTEXT + ".SELLER_LISTINGS";
    public static final String ACTION_SELLER_LISTINGS_EDIT = ACTION_CONTEXT + ".SELLER_LISTINGS_EDIT";
    public static final String ACTION_SELLER_LISTINGS_CONTAINER = ACTION_CONTEXT + ".SELLER_LISTINGS_CONTAINER";

    public static final String ACTION_SCHEDULED_PICKUPS = ACTION_CONTEXT + ".SCHEDULED_PICKUPS";
    public static final String ACTION_SCHEDULED_PICKUPS_CONTAINER = ACTION_CONTEXT + ".ACTION_SCHEDULED_PICKUPS_CONTAINER";
    public static final String ACTION_REWARD_STRUCTURE = ACTION_CONTEXT + ".ACTION_REWARD_STRUCTURE";
    public static final String ACTION_NOT_POWERSELLER = ACTION_CONTEXT + ".NOT_POWERSELLER";


    public static final String ACTION_ENTER_TRACKING_NUMBER = ACTION_CONTEXT + ".ENTER_TRACKING_NUMBER";
    public static final String ACTION_SCHEDULE_PICKUP_FORM = ACTION_CONTEXT + ".ACTION_SCHEDULE_PICKUP_FORM";

    /**
     * The open tag stops right after the opening quote of the color attribute, so a caller must
     * append a colour value, the closing quote and '>' before the text, then
     * FONT_COLOUR_HTML_CLOSE_TAG.
     */
    public static final String FONT_COLOUR_HTML_OPEN_TAG = "<font color=\"";
    public static final String FONT_COLOUR_HTML_CLOSE_TAG = "</font>";

    /**
     * Read once at class initialisation; null if the PACKAGE_CONTEXT system property is unset
     * then, and later changes to it are not seen.
     */
    public static final String CONTEXT = System.getProperty("PACKAGE_CONTEXT");

}
