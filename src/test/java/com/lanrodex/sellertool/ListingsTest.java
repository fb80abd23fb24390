/*
 * Drives the seller app's network-listing screens in Robolectric and checks both what they show
 * and the records held in sServer's state. A snapshot of the seeded listings, taken once for the
 * class, is put back before every test, so each test starts from the same three listings of seller
 * 1001. Tests sign in through AppDriver, then walk the drawer, overview, list, form, pricing and
 * market screens with the static helpers below. The helpers wait on conditions rather than on
 * fixed delays, and they read private RxJava and presenter fields by reflection to know when a tap
 * will be heard.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListViewPresenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListViewModel;
import com.lanrodex.pluginui.elements.ListSearchView;
import com.lanrodex.pluginui.fragment.MenuFragment;
import com.lanrodex.pluginui.view.MarketListingListView;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.pluginui.view.ObservableListView;
import com.lanrodex.pluginui.view.OptionableViewItemInterface;
import com.lanrodex.pluginui.view.ViewItemInterface;
import com.lanrodex.sellertool.presentation.activity.MarketListingActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingEditableActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingListActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingPricingActivity;
import com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingAggregateFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingListFragment;
import com.lanrodex.stubserver.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * The listing jobs, driven from the launcher against the server stand-in, then the rules
 * and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest extends AgainstServer {
    /**
     * The seller whose listings the server is asked for when counting what exists (three while the
     * seed is untouched) and when finding a listing by its section.
     */
    private static final int SELLER_ID = 1001;
    /**
     * Server-side ids of the seeded listings. The tests pair each constant with the numeric
     * listing id in its name: the rows show the number, and these strings look up the same listing
     * in the server state.
     */
    private static final String LISTING_90001 = "00000000-0000-4000-8000-000000090001";
    private static final String LISTING_90002 = "00000000-0000-4000-8000-000000090002";
    private static final String LISTING_90003 = "00000000-0000-4000-8000-000000090003";

    /** The seeded listings, restored before each test. */
    private static final List<StubState.Listing> SEEDED = new ArrayList<StubState.Listing>();

    /**
     * Runs once, before any test has changed the server state, so SEEDED holds the listings
     * exactly as seeded.
     */
    @BeforeClass
    public static void keepSeed() {
        // Each listing is copied rather than kept by reference, because tests change mData in
        // place (prices, HasPendingSales) and would otherwise change the snapshot too.
        for (StubState.Listing listing : sServer.getState().mListings) {
            SEEDED.add(copy(listing));
        }
    }

    /** Every test starts from the seeded listings. */
    @Before
    public void seededListings() {
        // Rebuilt under the state's lock, as every other write to the state in this file is made,
        // so code that locks the same object never sees the list half cleared.
        StubState state = sServer.getState();
        synchronized (state) {
            // Deleted listings are cleared as well, so a listing deleted by an earlier test is not
            // still recorded as deleted.
            state.mListings.clear();
            state.mDeletedListings.clear();
            for (StubState.Listing listing : SEEDED) {
                // A fresh copy on every restore keeps SEEDED itself untouched for the next test.
                StubState.Listing restored = copy(listing);
                // copy() carries over the seeded stamp; this line replaces it with a new one from
                // state.tick() for each restored listing.
                restored.mTimeStamp = state.tick();
                state.mListings.add(restored);
            }
        }
    }

    @Test
    public void overviewCountsListingsByStatus() throws Exception {
        // Each test signs in anew and gets the drawer activity that every navigation helper starts
        // from.
        FragmentActivity drawer = signIn();
        ListView statuses = openListingsPage(drawer);

        // Pairs of label and count. Published (2) plus unpublished (1) make all 3 listings.
        // Undeliverable (1) is counted apart: listing 90002 is undeliverable yet also published,
        // as publishQuantityUnpublish asserts.
        waitForCounts(statuses, "Listings by event", 2, "All listings", 3, "Published listings", 2,
                "Unpublished listings", 1, "Undeliverable listings", 1);
    }

    @Test
    public void listingsOfOneStatus() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openStatus(drawer, "Listings by event");
        assertTrue(listings instanceof NetworkListingListActivity);
        assertEquals("Listings by event", title(listings));
        ListView rows = rows(listings);
        // The list first shows the two seeded events, 7001 and 7002, in that order.
        AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertEquals(7001, ((Event) rows.getAdapter().getItem(0)).mEventId);
        assertEquals(7002, ((Event) rows.getAdapter().getItem(1)).mEventId);

        // The search box filters the events.
        ListSearchView search = (ListSearchView) MenuItemCompat.getActionView(menu(listings).findItem(R.id.list_search));
        // The search item is expanded through its action-bar button before a query is set on it.
        shownInActionBar(listings, "Search").performClick();
        // Submitting "Rovers" leaves only event 7002.
        search.setQuery("Rovers", true);
        AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals(7002, ((Event) rows.getAdapter().getItem(0)).mEventId);

        // The event found opens under its name, its listing that can't be delivered in time marked
        // so, without options; one tap on the up arrow goes back to the events found.
        waitForSubscriber(((ObservableListView) listings.findViewById(R.id.observable_list_view)).getActionObservable());
        // A null view is enough for an event row; position 0 is the only event left after the
        // search.
        rows.performItemClick(null, 0, 0);
        AppDriver.waitUntil(() -> listingIds(rows).size() == 1);
        shownInActionBar(listings, "City Rovers v Harbour Town");
        // 90002 is the seed's undeliverable listing; its row names the status and hides the
        // options button.
        assertEquals("Undeliverable", ((TextView) row(rows, 90002).findViewById(R.id.status)).getText().toString());
        assertEquals(View.INVISIBLE, row(rows, 90002).findViewById(R.id.options).getVisibility());
        // The up arrow is found by its content description among the shown action-bar views.
        shownInActionBar(listings, "Navigate up").performClick();
        // Back on the events, the filter still holds: no listing rows and one event row.
        AppDriver.waitUntil(() -> listingIds(rows).isEmpty() && rows.getAdapter().getCount() == 1);
        shownInActionBar(listings, "Listings by event");
        // Read again from the menu rather than from the earlier reference, so the check is on the
        // search view the menu holds now.
        search = (ListSearchView) MenuItemCompat.getActionView(menu(listings).findItem(R.id.list_search));
        assertEquals("Rovers", search.getQuery().toString());
        // An empty submitted query lifts the filter and both events come back.
        search.setQuery("", true);
        AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 2);

        // An event opens its listings under its name.
        waitForSubscriber(((ObservableListView) listings.findViewById(R.id.observable_list_view)).getActionObservable());
        // Position 0 is event 7001 again, as it was before the search.
        rows.performItemClick(null, 0, 0);
        AppDriver.waitUntil(() -> listingIds(rows).size() == 2);
        // Event 7001 holds listings 90001 and 90003; 90002 belongs to the other event.
        assertTrue(listingIds(rows).contains(90001) && listingIds(rows).contains(90003));
        assertEquals("The Midnight Owls - Live", title(listings));
        // Prices show with the pound sign and two decimals; 90001 is seeded at 92.00.
        assertEquals("£92.00", ((TextView) row(rows, 90001).findViewById(R.id.price)).getText().toString());
        assertEquals("Unpublished", ((TextView) row(rows, 90003).findViewById(R.id.status)).getText().toString());

        // A tap opens the listing's form, the options button its actions.
        rows.performItemClick(row(rows, 90001), rows.getPositionForView(row(rows, 90001)), 0);
        // nextStarted only reads the intent the tap started. The form is not opened here; the
        // check is on its action and on the listing id passed to it.
        Intent edit = AppDriver.nextStarted(listings);
        assertEquals("com.lanrodex.action.WORKFLOW", edit.getAction());
        assertEquals(LISTING_90001, edit.getStringExtra("EXTRA_NETWORK_LISTING_ID"));

        // A published listing offers three actions, in this order. Later tests rely on the order,
        // picking item 0 for Pricing and item 1 for Quantity.
        AlertDialog actions = openActions(rows, 90001);
        assertEquals(3, actions.getListView().getAdapter().getCount());
        assertEquals("Pricing", actions.getListView().getAdapter().getItem(0));
        assertEquals("Quantity", actions.getListView().getAdapter().getItem(1));
        assertEquals("Unpublish", actions.getListView().getAdapter().getItem(2));
    }

    @Test
    public void createEditDeleteListing() throws Exception {
        FragmentActivity drawer = signIn();
        // "Rovers" finds event 7002 first, as the assertion on created.mEventId confirms.
        FragmentActivity form = newListingForm(drawer, "Rovers");

        // The event's constraints and the seller's preferences fill the form.
        AppDriver.waitUntil(() -> form.findViewById(R.id.ticketDetailsSection).getVisibility() == View.VISIBLE
                && "Home".equals(value(form, R.id.ticket_location_address)));
        // Defaults filled from the event's constraints and the seller's preferences, before
        // anything is typed.
        assertEquals("E-Ticket", value(form, R.id.ticket_type));
        assertEquals("GBP", value(form, R.id.currency));
        assertEquals("2", value(form, R.id.available_tickets));

        // The price is set on the pricing screen, which revalues the proceeds.
        setPrice(form, "115.00", "100.00");
        // setPrice has already waited for the proceeds to come back as £100.00.
        assertEquals("£115.00", value(form, R.id.website_price));
        // The section is still missing.
        assertFalse(done(form).isEnabled());

        // The section row opens a list editable; pick waits for the entry and taps it.
        form.findViewById(R.id.section).performClick();
        pick(form, "South Stand");
        // Done turns on only once the section is set, the last required field here.
        AppDriver.waitUntil(() -> "South Stand".equals(value(form, R.id.section)) && done(form).isEnabled());
        done(form).performClick();

        // Created: the form turns into the listing's edit form.
        AppDriver.waitUntil(() -> deleteButton(form) != null);
        // Found by the section it was given, since the test does not know the id the server
        // assigned.
        StubState.Listing created = listing("South Stand");
        assertEquals(7002, created.mEventId);
        assertEquals("115.00", created.mData.get("WebsitePriceVal").getAsBigDecimal().toPlainString());
        assertEquals(2, created.intValue("AvailableTickets"));
        // The address id saved comes from the "Home" location the form filled in from the seller's
        // preferences.
        assertEquals(301, created.intValue("TicketLocationAddressId"));
        assertTrue(created.isPublished());
        // Creation also writes the listing to the app's local database, read through its content
        // provider.
        assertTrue(storedLocally(created.mId));

        // Edited: each field is saved as it is set.
        form.findViewById(R.id.my_cost).performClick();
        ((EditText) editable(form, R.id.editTextField)).setText("50");
        // The cost editable shows a single text field; this guards against a second field that
        // would also need filling.
        assertEquals(1, AppDriver.views(form.findViewById(R.id.editableContainer), EditText.class).size());
        AppDriver.waitUntil(() -> done(form).isEnabled() && done(form).getVisibility() == View.VISIBLE);
        done(form).performClick();
        // The lambda checks has() before get(), so getAsBigDecimal is never called on a missing
        // Cost.
        AppDriver.waitUntil(() -> created.mData.has("Cost") && "50.00".equals(created.mData.get("Cost").getAsBigDecimal().toPlainString()));
        // The form row shows the cost once the save has come back, with two decimals.
        AppDriver.waitUntil(() -> "50.00".equals(value(form, R.id.my_cost)));

        // A sale arrives while the form is open: the server refuses the delete, the seller is told, the form stays.
        synchronized (sServer.getState()) {
            // Changed under the state's lock while the form is open, so the next delete meets the
            // flag.
            created.mData.addProperty("HasPendingSales", true);
        }
        deleteButton(form).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The api layer reports an HTTP refusal other than 401/403 as 600, "Unknown Error".
        AppDriver.waitUntil(() -> "Unknown Error".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves everything as it was: the form stays open and the listing stays
        // on the server and in the local store.
        assertFalse(form.isFinishing());
        assertNotNull(sServer.getState().listing(created.mId));
        assertTrue(storedLocally(created.mId));
        synchronized (sServer.getState()) {
            // The flag is dropped so that the second delete goes through.
            created.mData.remove("HasPendingSales");
        }

        // Deleted after confirming.
        deleteButton(form).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A successful delete finishes the form; the listing is gone both from the server and from
        // the local store.
        AppDriver.waitUntil(form::isFinishing);
        assertNull(sServer.getState().listing(created.mId));
        assertFalse(storedLocally(created.mId));
    }

    @Test
    public void publishQuantityUnpublish() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openStatus(drawer, "All listings");
        ListView rows = rows(listings);
        // All three seeded listings are shown under "All listings".
        AppDriver.waitUntil(() -> listingIds(rows).size() == 3);

        // An unpublished listing offers only publishing.
        AlertDialog actions = openActions(rows, 90003);
        // 90003, the unpublished listing, offers a single action.
        assertEquals(1, actions.getListView().getAdapter().getCount());
        assertEquals("Publish", actions.getListView().getAdapter().getItem(0));
        shadowOf(actions).clickOnItem(0);
        AppDriver.waitUntil(() -> sServer.getState().listing(LISTING_90003).isPublished());
        // Once published, 90003 has no status text: the status view is gone altogether, not blank.
        AppDriver.waitUntil(() -> row(rows, 90003).findViewById(R.id.status).getVisibility() == View.GONE);

        // The quantity dialog sets the available tickets.
        shadowOf(openActions(rows, 90001)).clickOnItem(1);
        // The picker lives in the latest dialog; quantityPicker returns null until that dialog
        // holds it.
        AppDriver.waitUntil(() -> quantityPicker() != null);
        NumberPicker picker = quantityPicker();
        // The picker starts at the listing's 2 tickets, within 1..20. The upper bound follows the
        // server's max-quantity option: quantityOfAListingWithNoMaximumIsSetWithinThePickersRange
        // sets it to 0 and gets 99.
        assertEquals(2, picker.getValue());
        assertEquals(1, picker.getMinValue());
        assertEquals(20, picker.getMaxValue());
        picker.setValue(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // First the server record, then the row text, since the row is only redrawn after the save
        // comes back.
        AppDriver.waitUntil(() -> sServer.getState().listing(LISTING_90001).intValue("AvailableTickets") == 5);
        AppDriver.waitUntil(() -> "5".equals(((TextView) row(rows, 90001).findViewById(R.id.available_tickets)).getText().toString()));

        // Unpublishing, then the overview counts again on the way back.
        AlertDialog published = openActions(rows, 90001);
        // After the quantity change the published actions keep their order, so Unpublish is still
        // item 2.
        assertEquals("Unpublish", published.getListView().getAdapter().getItem(2));
        shadowOf(published).clickOnItem(2);
        AppDriver.waitUntil(() -> !sServer.getState().listing(LISTING_90001).isPublished());
        AppDriver.waitUntil(() -> "Unpublished".equals(((TextView) row(rows, 90001).findViewById(R.id.status)).getText().toString()));

        // Finishing the list activity does not resume the drawer by itself; returnTo pauses and
        // resumes it so that the overview counts again.
        listings.finish();
        returnTo(drawer);
        // 90003 was published and 90001 unpublished, so the totals are unchanged: 3 listings, 2
        // published (90002, 90003), 1 unpublished (90001).
        waitForCounts(statusList(drawer), "All listings", 3, "Published listings", 2, "Unpublished listings", 1);
        assertTrue(sServer.getState().listing(LISTING_90002).isPublished());
        assertTrue(sServer.getState().listing(LISTING_90003).isPublished());
    }

    @Test
    public void optionsOfARowScrolledOutOfViewAndBackStillOpen() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openStatus(drawer, "All listings");
        ListView rows = rows(listings);
        // All three rows must be laid out as children before scrolling, since row() and
        // openActions only see laid-out children.
        AppDriver.waitUntil(() -> listingIds(rows).size() == 3 && rows.getChildCount() == 3);
        // After a one-row scroll down and back, the rows are laid out again; openActions must
        // still find the row's options subscriber and get a dialog.
        AppDriver.scrollOneRowHighDownAndBack(rows);
        // The first listing in the adapter, whichever it is; the test passes when the dialog
        // opens.
        openActions(rows, listingIds(rows).get(0));
    }

    @Test
    public void pricing() throws Exception {
        FragmentActivity drawer = signIn();
        // Event 7001 holds listing 90001, whose pricing is checked here.
        FragmentActivity listings = openEvent(drawer, 7001);
        ListView rows = rows(listings);
        FragmentActivity pricing = openPricing(listings, rows, 90001);
        assertTrue(pricing instanceof NetworkListingPricingActivity);
        EditText website = priceField(pricing, R.id.networkLlistingWebsitePrice);
        EditText proceeds = priceField(pricing, R.id.networkListingProceedsPrice);
        // Seeded at 92.00 website and 80.00 proceeds. Every pair expected in these tests keeps
        // website = proceeds × 1.15, rounded to pence (80.00 × 1.15 = 92.00).
        assertEquals("92.00", website.getText().toString());
        assertEquals("80.00", proceeds.getText().toString());

        // The cheapest prices of the other sellers' listings (the EUR one converted to GBP).
        assertEquals("73.72", text(pricing, R.id.cheapest_in_section_chb_price));
        // The same 73.72 is the cheapest both in 90001's section and in the whole event.
        assertEquals("73.72", text(pricing, R.id.cheapest_in_event_chb_price));

        // Proceeds typed are revalued into the website price; below the minimum price they are refused.
        proceeds.requestFocus();
        // With focus on Proceeds, 100 is revalued to 100 × 1.15 = 115.00 on the website field.
        proceeds.setText("100");
        AppDriver.waitUntil(() -> website.getText().toString().equals("115.00") && done(pricing).isEnabled());
        // 0.50 × 1.15 = 0.575 shows as 0.58, and Done turns off because these proceeds are below
        // the minimum.
        proceeds.setText("0.50");
        AppDriver.waitUntil(() -> website.getText().toString().equals("0.58") && !done(pricing).isEnabled());
        // A website price within its bounds is accepted, though its proceeds are below the minimum.
        website.requestFocus();
        // The other way round: 1.10 / 1.15 ≈ 0.9565 shows as 0.96. The proceeds text stays black,
        // not flagged, and Done stays on, because the website price is what is checked here.
        website.setText("1.10");
        AppDriver.waitUntil(() -> proceeds.getText().toString().equals("0.96")
                && proceeds.getCurrentTextColor() == Color.BLACK && done(pricing).isEnabled());

        // Keep me cheapest before any pick; then picking the cheapest in section sets and revalues
        // the website price.
        pricing.findViewById(R.id.keep_me_cheapest_toggle).performClick();
        ((CheckBox) pricing.findViewById(R.id.cheapest_in_section_chb)).performClick();
        // Picking the section's cheapest sets the website price to 73.72 and revalues the proceeds
        // to 73.72 / 1.15 ≈ 64.104, shown as 64.10.
        AppDriver.waitUntil(() -> website.getText().toString().equals("73.72")
                && proceeds.getText().toString().equals("64.10") && done(pricing).isEnabled());
        // Done saves both prices to the server and closes the screen.
        done(pricing).performClick();

        AppDriver.waitUntil(pricing::isFinishing);
        StubState.Listing listing = sServer.getState().listing(LISTING_90001);
        assertEquals("73.72", listing.mData.get("WebsitePriceVal").getAsBigDecimal().toPlainString());
        assertEquals("64.10", listing.mData.get("ProceedsVal").getAsBigDecimal().toPlainString());
        // The list row picks up the new price after the save.
        AppDriver.waitUntil(() -> "£73.72".equals(((TextView) row(rows, 90001).findViewById(R.id.price)).getText().toString()));
    }

    @Test
    public void keepMeCheapestIsSavedShownAgainAndDroppedForATypedPrice() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openEvent(drawer, 7001);
        ListView rows = rows(listings);
        FragmentActivity pricing = openPricing(listings, rows, 90001);

        // Cheapest in ticket class (73.72), kept so above a floor raised to 75.00: the server holds
        // the strategy and the floor, and prices the listing at the floor.
        keepCheapestInTicketClassAbove75(pricing);
        // The server keeps the strategy as PricingMode 2 together with its floor.
        StubState.Listing listing = sServer.getState().listing(LISTING_90001);
        assertEquals(2, listing.intValue("PricingMode"));
        assertEquals("75.00", listing.amount("PricingFloor").toPlainString());
        // The cheapest in ticket class is 73.72, under the 75.00 floor, so the listing is priced
        // at the floor.
        assertEquals("75.00", listing.amount("WebsitePriceVal").toPlainString());
        AppDriver.waitUntil(() -> "£75.00".equals(((TextView) row(rows, 90001).findViewById(R.id.price)).getText().toString()));

        // Opened again it shows the toggle on, its option alone and its floor.
        returnTo(listings);
        // The list activity must be resumed first (returnTo) so that the Pricing action can start
        // a new screen from it.
        FragmentActivity again = openPricing(listings, rows, 90001);
        CompoundButton toggle = (CompoundButton) again.findViewById(R.id.keep_me_cheapest_toggle);
        assertTrue(toggle.isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cheapest_in_ticket_class_chb)).isChecked());
        // With the strategy on, only its chosen option is shown; the section option is gone.
        assertEquals(View.GONE, again.findViewById(R.id.cheapest_in_section_chb).getVisibility());
        assertEquals("75.00", text(again, R.id.price_floor));

        // A price typed by hand, once the screen has settled (the proceeds field takes the focus and
        // revalues the option's price once more), turns the strategy off and goes as a fixed price.
        EditText website = priceField(again, R.id.networkLlistingWebsitePrice);
        EditText proceeds = priceField(again, R.id.networkListingProceedsPrice);
        // The focus lands on Proceeds after the screen opens, and the sleep gives the revaluation
        // that follows time to run before anything is typed.
        AppDriver.waitUntil(proceeds::isFocused);
        Thread.sleep(1000);
        // The fields show the option's own price, 73.72 and 64.10, not the 75.00 floor the server
        // holds.
        AppDriver.waitUntil(() -> website.isEnabled() && "73.72".equals(website.getText().toString())
                && "64.10".equals(proceeds.getText().toString()));
        // A touch, not just requestFocus, is what this test relies on to turn the strategy off
        // when a price is typed.
        tap(website);
        website.setText("90");
        // 90 / 1.15 ≈ 78.26. The website text keeps exactly what was typed ("90"), not a
        // reformatted value.
        AppDriver.waitUntil(() -> !toggle.isChecked() && "78.26".equals(proceeds.getText().toString()) && done(again).isEnabled());
        assertEquals("90", website.getText().toString());
        done(again).performClick();
        AppDriver.waitUntil(again::isFinishing);
        listing = sServer.getState().listing(LISTING_90001);
        // A typed price is saved as fixed: mode 0 and no floor.
        assertEquals(0, listing.intValue("PricingMode"));
        assertNull(listing.amount("PricingFloor"));
        assertEquals("90.00", listing.amount("WebsitePriceVal").toPlainString());

        // After a cheapest pick, a tap on Proceeds drops the pick and the field keeps the focus:
        // the proceeds typed are revalued and saved.
        returnTo(listings);
        FragmentActivity third = openPricing(listings, rows, 90001);
        EditText website3 = priceField(third, R.id.networkLlistingWebsitePrice);
        EditText proceeds3 = priceField(third, R.id.networkListingProceedsPrice);
        CheckBox event = (CheckBox) third.findViewById(R.id.cheapest_in_event_chb);
        // The event's cheapest is also 73.72, so it gives the same pair of prices as the
        // section's.
        event.performClick();
        AppDriver.waitUntil(() -> "73.72".equals(website3.getText().toString()) && "64.10".equals(proceeds3.getText().toString())
                && proceeds3.isEnabled() && website3.isEnabled());
        // Tapping Proceeds drops the cheapest pick.
        tap(proceeds3);
        AppDriver.waitUntil(() -> !event.isChecked());
        // The pause gives any late focus change time to happen before checking that Proceeds still
        // has the focus.
        Thread.sleep(500);
        assertTrue(proceeds3.isFocused());
        proceeds3.setText("30");
        // 30 × 1.15 = 34.50 on the website field.
        AppDriver.waitUntil(() -> "34.50".equals(website3.getText().toString()) && done(third).isEnabled());
        // Typing and the revaluation must not move the focus off Proceeds either.
        assertTrue(proceeds3.isFocused());
        done(third).performClick();
        AppDriver.waitUntil(third::isFinishing);
        listing = sServer.getState().listing(LISTING_90001);
        assertEquals("34.50", listing.amount("WebsitePriceVal").toPlainString());
        assertEquals("30.00", listing.amount("ProceedsVal").toPlainString());
    }

    @Test
    public void marketListing() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openEvent(drawer, 7001);
        // The market listing item is offered on an event's listings.
        assertTrue(menu(listings).findItem(R.id.marketListing).isVisible());
        menu(listings).performIdentifierAction(R.id.marketListing, 0);
        // follow opens the activity the menu action started.
        FragmentActivity market = (FragmentActivity) AppDriver.follow(listings);
        assertTrue(market instanceof MarketListingActivity);

        // The event's published listings by price; only the seller's own can be dragged.
        ListView list = (ListView) market.findViewById(R.id.draggable_list_view).findViewById(R.id.list);
        // The event's five published listings, counted both in the adapter and as laid-out
        // children, since drag() needs the rows laid out.
        AppDriver.waitUntil(() -> list.getAdapter().getCount() == 5 && list.getChildCount() == 5);
        // Ordered by price. 90001 at 92.00 comes third, after two listings of other sellers.
        assertEquals(90201, ((MarketListingItem) list.getAdapter().getItem(0)).mListingId);
        assertEquals(90101, ((MarketListingItem) list.getAdapter().getItem(1)).mListingId);
        assertEquals(90001, ((MarketListingItem) list.getAdapter().getItem(2)).mListingId);
        // Only the seller's own row has a visible drag handle. Other sellers' handles are only
        // asserted not VISIBLE, which allows GONE or INVISIBLE.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.drag_button).getVisibility());
        assertTrue(list.getChildAt(1).findViewById(R.id.drag_button).getVisibility() != View.VISIBLE);
        // Done stays off until a listing has been moved.
        assertFalse(done(market).isEnabled());

        // Dropped between 73.72 and 80.50 it is repriced 1.00 under the next one.
        drag(list, 90001, 1);
        // Position 1 sits under the 73.72 listing and above the 80.50 one, so 80.50 − 1.00 =
        // 79.50.
        AppDriver.waitUntil(() -> done(market).isEnabled());
        MarketListingItem moved = (MarketListingItem) list.getAdapter().getItem(1);
        // The moved listing now sits at position 1, carrying its new price as a string.
        assertEquals(90001, moved.mListingId);
        assertEquals("79.50", moved.mWebsitePrice);
        done(market).performClick();

        AppDriver.waitUntil(market::isFinishing);
        // Done saves the repriced listing on the server.
        assertEquals("79.50", sServer.getState().listing(LISTING_90001).mData.get("WebsitePriceVal").getAsBigDecimal().toPlainString());
        // The listings screen must be resumed to show the saved price.
        returnTo(listings);
        ListView rows = rows(listings);
        AppDriver.waitUntil(() -> "£79.50".equals(((TextView) row(rows, 90001).findViewById(R.id.price)).getText().toString()));
    }

    // ---------------------------------------------------------------------------------------------
    // Rules and error paths
    // ---------------------------------------------------------------------------------------------

    @Test
    public void listingWithPendingSalesOpensWithItsValuesButCannotBeDeleted() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openStatus(drawer, "All listings");
        ListView rows = rows(listings);
        // All three rows are needed so that row 90002 can be tapped.
        AppDriver.waitUntil(() -> listingIds(rows).size() == 3);
        waitForSubscriber(((ObservableListView) listings.findViewById(R.id.observable_list_view)).getActionObservable());
        // A real row and its position are passed, so the tap reaches the listing's own click
        // handling.
        rows.performItemClick(row(rows, 90002), rows.getPositionForView(row(rows, 90002)), 0);
        // Unlike the earlier nextStarted check, the form is actually opened here.
        FragmentActivity form = (FragmentActivity) AppDriver.follow(listings);

        // Read from the app's store, then checked against the event's constraints.
        AppDriver.waitUntil(() -> form.findViewById(R.id.ticketDetailsSection).getVisibility() == View.VISIBLE);
        // Read from the app's store: 51.75 = 45.00 × 1.15.
        AppDriver.waitUntil(() -> "North Stand".equals(value(form, R.id.section)) && "12".equals(value(form, R.id.row))
                && "£51.75".equals(value(form, R.id.website_price)) && "£45.00".equals(value(form, R.id.proceeds)));
        // Pending sales lock the section and the quantity; the website price can still be changed.
        assertFalse(form.findViewById(R.id.section).isEnabled());
        assertFalse(form.findViewById(R.id.available_tickets).isEnabled());
        assertTrue(form.findViewById(R.id.website_price).isEnabled());
        // The delete item is there for an existing listing, but hidden for this one.
        AppDriver.waitUntil(() -> ((AppCompatActivity) form).getSupportActionBar().getCustomView().findViewWithTag("DeleteMenuItem") != null);
        // The item exists in the custom action bar, but deleteButton returns null while it is not
        // VISIBLE.
        AppDriver.waitUntil(() -> deleteButton(form) == null);
    }

    @Test
    public void listingForAnEventClosedToListingIsRefused() throws Exception {
        FragmentActivity drawer = signIn();
        // "Opera" finds the event whose listing the server refuses.
        FragmentActivity form = newListingForm(drawer, "Opera");
        // The form is ready once the ticket details show and the preferred address has been filled
        // in.
        AppDriver.waitUntil(() -> form.findViewById(R.id.ticketDetailsSection).getVisibility() == View.VISIBLE
                && "Home".equals(value(form, R.id.ticket_location_address)));
        // The event's constraints leave no quantity to edit.
        assertFalse(form.findViewById(R.id.available_tickets).isEnabled());

        // Seats are required at this venue, and Block A's row.
        form.findViewById(R.id.section).performClick();
        // Picking "Block A" opens its row list next, so "F" is picked from a second list.
        pick(form, "Block A");
        pick(form, "F");
        AppDriver.waitUntil(() -> "F".equals(value(form, R.id.row)));
        // The seat editable has two fields, a range shown as "1 - 2" once saved.
        form.findViewById(R.id.seat).performClick();
        ((EditText) editable(form, R.id.editTextField)).setText("1");
        ((EditText) editable(form, R.id.editTextField2)).setText("2");
        AppDriver.waitUntil(() -> done(form).isEnabled() && done(form).getVisibility() == View.VISIBLE);
        done(form).performClick();
        AppDriver.waitUntil(() -> "1 - 2".equals(value(form, R.id.seat)));
        setPrice(form, "115.00", "100.00");
        AppDriver.waitUntil(() -> done(form).isEnabled());

        // Failures reach ProcessErrorHandler's subject as ScenarioException values; they are
        // collected so the test can wait for the refusal.
        List<ScenarioException> errors = new ArrayList<ScenarioException>();
        Subscription errorSubscription = ProcessErrorHandler.instance().getProcessingSubject().subscribe(errors::add);
        try {
            done(form).performClick();
            AppDriver.waitUntil(() -> !errors.isEmpty());
        } finally {
            // Unsubscribed in finally, so a failed wait does not leave this list collecting errors
            // for later tests.
            errorSubscription.unsubscribe();
        }
        // Nothing made: the form stays a new listing's form.
        assertEquals(3, sServer.getState().listings(SELLER_ID).size());
        // Still three listings on the server, and no delete button: the form was never turned into
        // an edit form.
        assertNull(deleteButton(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void marketPriceOfANewListingGoesBackToTheForm() throws Exception {
        FragmentActivity drawer = signIn();
        // "Owls" picks event 7001, the event whose market holds the five listings asserted
        // earlier.
        FragmentActivity form = newListingForm(drawer, "Owls");
        AppDriver.waitUntil(() -> form.findViewById(R.id.ticketDetailsSection).getVisibility() == View.VISIBLE
                && "Home".equals(value(form, R.id.ticket_location_address)));
        form.findViewById(R.id.section).performClick();
        pick(form, "Block A");
        pick(form, "F");
        AppDriver.waitUntil(() -> "F".equals(value(form, R.id.row)));

        // The website row starts the pricing screen for a result.
        form.findViewById(R.id.website_price).performClick();
        Intent pricingIntent = AppDriver.nextStarted(form);
        // The recorded intent is started as a new activity; its request is later answered by hand
        // with returnResult.
        FragmentActivity pricing = (FragmentActivity) AppDriver.start(new Intent(pricingIntent));
        // Not yet made, it has no ticket class: its section's cheapest is still the other sellers' there.
        AppDriver.waitUntil(() -> pricing.findViewById(R.id.network_listing_strategy_set_view).getVisibility() == View.VISIBLE);
        // A listing not yet made has no ticket class, yet its section's cheapest is still 73.72.
        assertEquals("73.72", text(pricing, R.id.cheapest_in_section_chb_price));
        EditText website = priceField(pricing, R.id.networkLlistingWebsitePrice);
        website.requestFocus();
        website.setText("115.00");
        // 115.00 / 1.15 = 100.00.
        AppDriver.waitUntil(() -> priceField(pricing, R.id.networkListingProceedsPrice).getText().toString().equals("100.00"));
        // The market button hands on the fragment's current price, so the test waits until the
        // fragment holds 115.0 before tapping it.
        waitForPricingPrice(pricing, 115.0);
        pricing.findViewById(R.id.market_listing).performClick();
        Intent marketIntent = AppDriver.nextStarted(pricing);
        FragmentActivity market = (FragmentActivity) AppDriver.start(new Intent(marketIntent));

        // The listing not yet made stands among the market's at its price and is dragged down.
        ListView list = (ListView) market.findViewById(R.id.draggable_list_view).findViewById(R.id.list);
        // Six rows: the five market listings plus this one, which sits at position 4 by its 115.00
        // price.
        AppDriver.waitUntil(() -> list.getAdapter().getCount() == 6 && list.getChildCount() == 6);
        // A listing not yet made carries -1 as its id; drag() finds its handle by that tag.
        assertEquals(-1, ((MarketListingItem) list.getAdapter().getItem(4)).mListingId);
        drag(list, -1, 1);
        AppDriver.waitUntil(() -> done(market).isEnabled());
        // Placed at position 1 it gets the same 80.50 − 1.00 = 79.50 as the saved listing did.
        assertEquals("79.50", ((MarketListingItem) list.getAdapter().getItem(1)).mWebsitePrice);
        done(market).performClick();

        // The price goes back through the pricing screen to the form, which revalues the proceeds.
        AppDriver.waitUntil(market::isFinishing);
        // Each result goes back by hand, from the market screen to pricing and then from pricing
        // to the form.
        returnResult(pricing, marketIntent, market);
        AppDriver.waitUntil(pricing::isFinishing);
        returnResult(form, pricingIntent, pricing);
        // 79.50 / 1.15 ≈ 69.13.
        AppDriver.waitUntil(() -> "£79.50".equals(value(form, R.id.website_price)) && "£69.13".equals(value(form, R.id.proceeds)));
        // Still three listings on the server: the market price only filled the form.
        assertEquals(3, sServer.getState().listings(SELLER_ID).size());
    }

    @Test
    public void quantityOfAListingWithNoMaximumIsSetWithinThePickersRange() throws Exception {
        StubState state = sServer.getState();
        // The option is saved here and put back in finally, so later tests see the seeded maximum.
        int max = state.mOptions.mMaxQuantity;
        synchronized (state) {
            // With no maximum (0), the picker still needs an upper bound.
            state.mOptions.mMaxQuantity = 0;
        }
        try {
            FragmentActivity drawer = signIn();
            ListView rows = rows(openStatus(drawer, "All listings"));
            shadowOf(openActions(rows, 90001)).clickOnItem(1);
            AppDriver.waitUntil(() -> quantityPicker() != null);
            // With 0 the picker's top is 99, where the seeded maximum gave 20.
            assertEquals(99, quantityPicker().getMaxValue());
            quantityPicker().setValue(5);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            AppDriver.waitUntil(() -> state.listing(LISTING_90001).intValue("AvailableTickets") == 5);
        } finally {
            synchronized (state) {
                state.mOptions.mMaxQuantity = max;
            }
        }
    }

    @Test
    public void pricingScreenRecreatedStillSavesAPrice() throws Exception {
        FragmentActivity drawer = signIn();
        FragmentActivity listings = openEvent(drawer, 7001);
        // Item 0 is Pricing. Its intent is read below rather than followed.
        shadowOf(openActions(rows(listings), 90001)).clickOnItem(0);
        // Built with an ActivityController from the started intent, so the test can call
        // recreate() on it.
        ActivityController<NetworkListingPricingActivity> controller =
                Robolectric.buildActivity(NetworkListingPricingActivity.class, AppDriver.nextStarted(listings)).setup();
        AppDriver.waitUntil(() -> controller.get().findViewById(R.id.network_listing_strategy_set_view).getVisibility() == View.VISIBLE);
        controller.recreate();
        // controller.get() now returns the recreated instance; views from before recreate() are
        // not used.
        FragmentActivity pricing = controller.get();
        AppDriver.waitUntil(() -> pricing.findViewById(R.id.network_listing_strategy_set_view).getVisibility() == View.VISIBLE);
        EditText website = priceField(pricing, R.id.networkLlistingWebsitePrice);
        website.requestFocus();
        website.setText("115.00");
        AppDriver.waitUntil(() -> priceField(pricing, R.id.networkListingProceedsPrice).getText().toString().equals("100.00")
                && done(pricing).isEnabled());
        // Done hands on the fragment's current price, so the test waits until the recreated
        // fragment holds 115.0.
        waitForPricingPrice(pricing, 115.0);
        done(pricing).performClick();
        AppDriver.waitUntil(pricing::isFinishing);
        // The recreated screen saves the price to the server all the same.
        assertEquals("115.00", sServer.getState().listing(LISTING_90001).amount("WebsitePriceVal").toPlainString());
    }

    @Test
    public void keepMeCheapestFloorKeepsItsDotWhereTheDecimalMarkIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as the decimal mark, while the floor must still reach the
        // server and come back as "75.00".
        Locale.setDefault(Locale.GERMANY);
        try {
            FragmentActivity drawer = signIn();
            FragmentActivity listings = openEvent(drawer, 7001);
            ListView rows = rows(listings);
            FragmentActivity pricing = openPricing(listings, rows, 90001);
            keepCheapestInTicketClassAbove75(pricing);
            assertEquals("75.00", sServer.getState().listing(LISTING_90001).amount("PricingFloor").toPlainString());

            returnTo(listings);
            // The row's data must carry the floor before the screen is opened again; otherwise the
            // floor field would have nothing to show.
            AppDriver.waitUntil(() -> ((NetworkListing) ((ViewItemInterface) row(rows, 90001)).getData()).mPricingFloor != null);
            assertEquals("75.00", text(openPricing(listings, rows, 90001), R.id.price_floor));
        } finally {
            // The default locale is put back even if the test fails, so later tests format numbers
            // as before.
            Locale.setDefault(locale);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    /** From the overview's New listing: the form, with the first catalog event found for the query picked. */
    static FragmentActivity newListingForm(FragmentActivity drawer, String query) throws Exception {
        // The overview must be open before its New listing menu item can be used.
        openListingsPage(drawer);
        menu(drawer).performIdentifierAction(R.id.createListing, 0);
        FragmentActivity form = (FragmentActivity) AppDriver.follow(drawer);
        assertTrue(form instanceof NetworkListingEditableActivity);
        // The form opens on the catalog event search.
        ((EditText) editable(form, R.id.search_edit_text)).setText(query);
        // The catalog search results of the form's first step.
        ListView events = (ListView) form.findViewById(R.id.searchList).findViewById(R.id.list);
        // Waits for more than one entry before tapping position 0.
        AppDriver.waitUntil(() -> events.getAdapter().getCount() > 1);
        events.performItemClick(null, 0, 0);
        return form;
    }

    /** Picks the entry with this label from the form's open list editable. */
    static void pick(Activity form, String label) throws Exception {
        // Waits for the label to appear; editableList is looked up again on each pass, since the
        // open editable may change.
        AppDriver.waitUntil(() -> position(editableList(form), label) >= 0);
        // Fetched again after the wait, so the tap goes to the list that holds the label.
        ListView list = editableList(form);
        list.performItemClick(null, position(list, label), 0);
    }

    /**
     * Linear scan that returns the first position whose EditableViewData label matches, or -1.
     * Entries of any other type are skipped.
     */
    static int position(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof EditableViewData
                    && label.equals(((EditableViewData) item).getLabel())) {
                return i;
            }
        }
        return -1;
    }

    /** Sets the form's website price on the pricing screen, which revalues the proceeds, and brings both back. */
    static void setPrice(FragmentActivity form, String websitePrice, String proceeds) throws Exception {
        form.findViewById(R.id.website_price).performClick();
        // The pricing screen is started by hand from the intent the form recorded, so that the
        // result can be handed back.
        Intent pricingIntent = AppDriver.nextStarted(form);
        FragmentActivity pricing = (FragmentActivity) AppDriver.start(new Intent(pricingIntent));
        EditText website = priceField(pricing, R.id.networkLlistingWebsitePrice);
        website.requestFocus();
        website.setText(websitePrice);
        // Waits for the revalued proceeds (for example 100.00 for 115.00) and for Done to be on.
        AppDriver.waitUntil(() -> priceField(pricing, R.id.networkListingProceedsPrice).getText().toString().equals(proceeds)
                && done(pricing).isEnabled());
        // Done hands on the fragment's price, so the test waits until it equals the number typed,
        // parsed as a double ("115.00" gives 115.0).
        waitForPricingPrice(pricing, Double.parseDouble(websitePrice));
        done(pricing).performClick();
        // The form gets the result only through returnResult; its proceeds row then shows the
        // pound sign.
        returnResult(form, pricingIntent, pricing);
        AppDriver.waitUntil(() -> ("£" + proceeds).equals(value(form, R.id.proceeds)));
    }

    private static FragmentActivity signIn() throws Exception {
        // Signs in as AppDriver's seller account; the result is cast because every helper needs a
        // FragmentActivity.
        return (FragmentActivity) AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
    }

    /** Taps the drawer's network listings entry and returns the overview's status list. */
    static ListView openListingsPage(FragmentActivity drawer) throws Exception {
        // The drawer entry is found by the action of the page it opens.
        MenuItemObserverView entry = AppDriver.drawerEntry(drawer, "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER");
        assertNotNull("no network listings entry in the drawer", entry);
        // Waits until the menu fragment's intent observable has a subscriber; a click before that
        // would be lost.
        waitForSubscriber(((MenuFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.menuFragment)).intentObservable());
        entry.performClick();
        // The status list exists only once the page's aggregate fragment has its view.
        AppDriver.waitUntil(() -> statusList(drawer) != null);
        return statusList(drawer);
    }

    /** The overview's list of statuses, once shown. */
    static ListView statusList(FragmentActivity drawer) {
        // The page fragment is tagged with its action, and the list is inside its aggregate child
        // fragment.
        Fragment page = drawer.getSupportFragmentManager().findFragmentByTag("com.lanrodex.action.NETWORK_LISTINGS_CONTAINER");
        // Guarded against a null fragment list, as well as a missing page, so the caller's wait
        // sees null rather than an exception.
        if (page != null && page.getChildFragmentManager().getFragments() != null) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof NetworkListingAggregateFragment && child.getView() != null) {
                    // The first aggregate child with a view wins.
                    return (ListView) child.getView().findViewById(R.id.list);
                }
            }
        }
        return null;
    }

    /** Waits until the overview shows these labels with these counts (label, count, label, count...). */
    static void waitForCounts(ListView statuses, Object... labelsAndCounts) throws Exception {
        AppDriver.waitUntil(() -> {
            // Reads the arguments in pairs, label then count. An odd count of arguments runs past
            // the end of the array on the last label.
            for (int i = 0; i < labelsAndCounts.length; i += 2) {
                LabelCountItem item = status(statuses, (String) labelsAndCounts[i]);
                // The count is cast to Integer and compared as an int. A missing label keeps the
                // wait going, just as a wrong count does.
                if (item == null || item.getCount() != (Integer) labelsAndCounts[i + 1]) {
                    return false;
                }
            }
            return true;
        });
    }

    static LabelCountItem status(ListView statuses, String label) {
        // Returns the first LabelCountItem with this label, or null.
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            Object item = statuses.getAdapter().getItem(i);
            if (item instanceof LabelCountItem && label.equals(((LabelCountItem) item).getLabel())) {
                return (LabelCountItem) item;
            }
        }
        return null;
    }

    /** From the listings overview, taps a status (once the listings have arrived) and returns its listings screen. */
    static FragmentActivity openStatus(FragmentActivity drawer, String label) throws Exception {
        ListView statuses = openListingsPage(drawer);
        // Waits for the seeded total of 3, so a status is tapped only after the counts have
        // arrived.
        waitForCounts(statuses, "All listings", 3);
        View dynamicList = statuses;
        // Climbs parents until the DynamicListViewModel holding the list; there is no stop if none
        // is found.
        while (!(dynamicList instanceof DynamicListViewModel)) {
            dynamicList = (View) dynamicList.getParent();
        }
        // The list presenter's action observable must have a subscriber before the status is
        // tapped.
        waitForSubscriber(((DynamicListPresenter) ((DynamicListViewModel) dynamicList).getPresenter()).getActionObservable());
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            // Compares by identity with the item status() finds, so only that row is tapped.
            if (statuses.getAdapter().getItem(i) == status(statuses, label)) {
                statuses.performItemClick(null, i, 0);
            }
        }
        // follow returns the activity the tap started.
        return (FragmentActivity) AppDriver.follow(drawer);
    }

    /** From the listings overview, opens "Listings by event" and taps the event: its listings screen. */
    static FragmentActivity openEvent(FragmentActivity drawer, int eventId) throws Exception {
        FragmentActivity listings = openStatus(drawer, "Listings by event");
        ListView rows = rows(listings);
        // Both events must be shown before one is picked.
        AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 2);
        waitForSubscriber(((ObservableListView) listings.findViewById(R.id.observable_list_view)).getActionObservable());
        // Assumes exactly two events: position 0 if the first one matches, otherwise position 1.
        rows.performItemClick(null, ((Event) rows.getAdapter().getItem(0)).mEventId == eventId ? 0 : 1, 0);
        // Returns once the rows show listings rather than events.
        AppDriver.waitUntil(() -> !listingIds(rows).isEmpty());
        return listings;
    }

    static ListView rows(FragmentActivity listings) {
        // The inner list of the observable list view that hosts both event rows and listing rows.
        return (ListView) listings.findViewById(R.id.observable_list_view).findViewById(R.id.list);
    }

    /** The listing ids the list holds (none while it shows events). */
    static List<Integer> listingIds(ListView rows) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Only NetworkListing items are counted, so a list showing events gives an empty
            // result.
            if (rows.getAdapter().getItem(i) instanceof NetworkListing) {
                ids.add(((NetworkListing) rows.getAdapter().getItem(i)).mListingId);
            }
        }
        return ids;
    }

    /** The laid-out row of the listing (a row subscribes to its options button when it is made). */
    static View row(ListView list, int listingId) throws Exception {
        // A one-slot array lets the lambda hand back the view it found.
        final View[] found = new View[1];
        AppDriver.waitUntil(() -> {
            // Reset on every pass, so a row that has gone since the last pass is not returned.
            found[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // Looks only at laid-out children; a row scrolled out of view is never found, and
                // the wait continues until it is.
                if (child instanceof ViewItemInterface && ((ViewItemInterface) child).getData() instanceof NetworkListing
                        && ((NetworkListing) ((ViewItemInterface) child).getData()).mListingId == listingId) {
                    found[0] = child;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a field as a finger would (down, then up) and gives it the focus the tap brings. */
    static void tap(EditText field) {
        // Down and up at the same point (1, 1), 50 ms apart, as a single tap.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The focus is requested after the touch as well, so the field ends focused even if the
        // touch alone did not focus it.
        field.requestFocus();
    }

    /**
     * Picks the cheapest in ticket class, keeps the listing so (its floor shows 58.98), raises the
     * floor to 75.00 and taps Done.
     */
    static void keepCheapestInTicketClassAbove75(FragmentActivity pricing) throws Exception {
        ((CheckBox) pricing.findViewById(R.id.cheapest_in_ticket_class_chb)).performClick();
        pricing.findViewById(R.id.keep_me_cheapest_toggle).performClick();
        // After the pick and the toggle, the floor field shows 58.98 and Done is on.
        AppDriver.waitUntil(() -> "58.98".equals(text(pricing, R.id.price_floor)) && done(pricing).isEnabled());
        ((EditText) pricing.findViewById(R.id.price_floor)).setText("75.00");
        // The floor raised to 75.00 is saved with Done.
        done(pricing).performClick();
        AppDriver.waitUntil(pricing::isFinishing);
    }

    /** Opens the listing's Pricing screen from its actions, once the screen shows the strategies. */
    static FragmentActivity openPricing(FragmentActivity listings, ListView rows, int listingId) throws Exception {
        // Item 0 of the action list is Pricing.
        shadowOf(openActions(rows, listingId)).clickOnItem(0);
        FragmentActivity pricing = (FragmentActivity) AppDriver.follow(listings);
        // The screen is ready once the strategy set view shows.
        AppDriver.waitUntil(() -> pricing.findViewById(R.id.network_listing_strategy_set_view).getVisibility() == View.VISIBLE);
        return pricing;
    }

    /** Taps the row's options button and returns the action dialog it opens. */
    static AlertDialog openActions(ListView rows, int listingId) throws Exception {
        // The dialog shown before the tap is remembered, so an older dialog is not mistaken for
        // the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        View row = row(rows, listingId);
        // The row's options observable must have a subscriber, or the tap on the options button
        // goes unheard.
        waitForSubscriber(((OptionableViewItemInterface) row).getActionObservable());
        row.findViewById(R.id.options).performClick();
        // Waits for a dialog that is new and showing.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        // The action dialog is a fragment added under NetworkListingListFragment's TAG; both its
        // presence and its type are checked.
        assertNotNull(((FragmentActivity) rows.getContext()).getSupportFragmentManager().findFragmentByTag(NetworkListingListFragment.TAG));
        assertTrue(((FragmentActivity) rows.getContext()).getSupportFragmentManager()
                .findFragmentByTag(NetworkListingListFragment.TAG) instanceof NetworkListingActionDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until the subject has a subscriber. The app subscribes to its click subjects on io
     * threads, so a tap the moment a view appears could otherwise go unheard.
     */
    static void waitForSubscriber(Object subject) throws Exception {
        // Reads RxJava's PublishSubject internals: the private "state" field, whose observers()
        // method returns the current subscribers as an array.
        Field state = PublishSubject.class.getDeclaredField("state");
        state.setAccessible(true);
        Object manager = state.get(subject);
        Method observers = manager.getClass().getDeclaredMethod("observers");
        observers.setAccessible(true);
        // Any object that is not a PublishSubject fails at state.get with an exception.
        AppDriver.waitUntil(() -> ((Object[]) observers.invoke(manager)).length > 0);
    }

    /**
     * Waits until the pricing screen has taken in the revalued website price, which reaches it
     * through the main looper after the fields show it; Done and the market listing button hand it on.
     */
    static void waitForPricingPrice(FragmentActivity pricing, double websitePrice) throws Exception {
        // Finds the pricing fragment by id and reads its private mCurrentWebsitePrice.
        Fragment fragment = pricing.getSupportFragmentManager().findFragmentById(R.id.networkListingPricingFragment);
        Field current = fragment.getClass().getDeclaredField("mCurrentWebsitePrice");
        current.setAccessible(true);
        // Compared exactly as a double; 115.0 matches the value parsed from "115.00".
        AppDriver.waitUntil(() -> current.getDouble(fragment) == websitePrice);
    }

    /** The shown view of the activity's action bar with this text or description (the title, the up arrow...). */
    static View shownInActionBar(Activity activity, String textOrDescription) {
        // Searches every view under the action bar, shown views only.
        for (View view : AppDriver.views(activity.findViewById(R.id.action_bar), View.class)) {
            // A view matches by its content description (String.valueOf turns null into "null")
            // or, for a TextView, by its text.
            if (view.isShown() && (textOrDescription.equals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && textOrDescription.equals(((TextView) view).getText().toString()))) {
                return view;
            }
        }
        // Fails the test when nothing shown matches, so callers use it as an assertion as well.
        throw new AssertionError("the action bar shows no " + textOrDescription);
    }

    static NumberPicker quantityPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown; also null when the latest dialog holds no picker.
        return dialog == null ? null : (NumberPicker) dialog.findViewById(R.id.quantityPicker);
    }

    static Menu menu(Activity activity) {
        // The options menu as recorded by Robolectric's shadow of the activity.
        return shadowOf(activity).getOptionsMenu();
    }

    static String title(FragmentActivity activity) {
        // String.valueOf gives "null" for a missing title instead of throwing.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    /** The value shown on a row of the listing form. */
    static String value(Activity form, int rowId) {
        // Each form row has a child with id value that holds the shown text.
        return ((TextView) form.findViewById(rowId).findViewById(R.id.value)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the form's open editable (a section, a ticket type...). */
    static ListView editableList(Activity form) throws Exception {
        // The open editable's list, once the form listens to it.
        return (ListView) editable(form, R.id.list);
    }

    /**
     * A view of the form's open editable, once the form listens to the editable's values (it
     * subscribes on an io thread when the editable is shown).
     */
    static View editable(Activity form, int viewId) throws Exception {
        ViewGroup container = (ViewGroup) form.findViewById(R.id.editableContainer);
        // Waits for the container to hold an editable with this view.
        AppDriver.waitUntil(() -> container.getChildCount() > 0 && container.findViewById(viewId) != null);
        // Only the first child's presenter is awaited; the form listens through its update
        // subject.
        waitForSubscriber(((EditableViewPresenter) ((ViewModel) container.getChildAt(0)).getPresenter()).getUpdateSubject());
        return container.findViewById(viewId);
    }

    static EditText priceField(Activity pricing, int viewId) {
        // Each price block holds an EditText with id price.
        return (EditText) pricing.findViewById(viewId).findViewById(R.id.price);
    }

    /** The Done button of a DoneCancelFragment's custom action bar (which is put in place on the main looper). */
    static View done(FragmentActivity activity) throws Exception {
        // The custom view appears some time after the activity opens; Done sits inside it.
        AppDriver.waitUntil(() -> ((AppCompatActivity) activity).getSupportActionBar().getCustomView() != null);
        return ((AppCompatActivity) activity).getSupportActionBar().getCustomView().findViewById(R.id.doneButtonImageLabel);
    }

    /** The listing form's delete button, once it is offered. */
    static View deleteButton(FragmentActivity form) throws Exception {
        // Called only to wait for the custom action bar.
        done(form);
        View button = ((AppCompatActivity) form).getSupportActionBar().getCustomView().findViewWithTag("DeleteMenuItem");
        // An item that is present but not VISIBLE counts as absent.
        return button != null && button.getVisibility() == View.VISIBLE ? button : null;
    }

    /** Hands the result the finished child set back to the activity that started it for a result. */
    static void returnResult(FragmentActivity parent, Intent request, Activity child) {
        // The child must already be finishing for its result to be final.
        assertTrue(child.isFinishing());
        // Passes the child's result code and intent to the parent as an answer to the original
        // request.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Back on this activity once the one it started has finished: it is paused and resumed again. */
    static void returnTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then resume, so the activity runs its onResume work again.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /**
     * Drags the listing's handle onto the row at the given position and lets go, once the list's
     * presenter has taken in which listing was picked up (it hears of it on an io thread).
     */
    static void drag(ListView list, int listingId, int toPosition) throws Exception {
        View handle = null;
        // The handle is found by its tag, the listing id as an Integer; if several match, the last
        // one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View h = list.getChildAt(i).findViewById(R.id.drag_button);
            if (h != null && Integer.valueOf(listingId).equals(h.getTag())) {
                handle = h;
            }
        }
        // Fails with the id if no laid-out row has a handle for it.
        assertNotNull("no drag handle for " + listingId, handle);
        Rect rect = new Rect();
        // The handle's drawing rect, moved into the list's coordinates, gives where to press.
        handle.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(handle, rect);
        // The target child is found relative to the first visible position, so toPosition is an
        // adapter position.
        View target = list.getChildAt(toPosition - list.getFirstVisiblePosition());
        // The drop point is the vertical middle of the target row.
        float targetY = (target.getTop() + target.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // Pressing the handle picks the listing up.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        View listView = list;
        // Climbs to the MarketListingListView to reach its presenter.
        while (!(listView instanceof MarketListingListView)) {
            listView = (View) listView.getParent();
        }
        Object presenter = ((MarketListingListView) listView).getPresenter();
        Field selected = MarketListingListViewPresenter.class.getDeclaredField("mSelectedItemId");
        selected.setAccessible(true);
        // Waits until the presenter has recorded the picked-up listing before moving, since a move
        // before that would not be tied to the listing.
        AppDriver.waitUntil(() -> selected.getInt(presenter) == listingId);
        // Move and release at the target, keeping the handle's x, 50 ms apart.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, rect.centerX(), targetY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, rect.centerX(), targetY, 0));
    }

    static StubState.Listing copy(StubState.Listing listing) {
        // Copies the scalar fields one by one.
        StubState.Listing copy = new StubState.Listing();
        copy.mId = listing.mId;
        copy.mListingId = listing.mListingId;
        copy.mSellerId = listing.mSellerId;
        copy.mEventId = listing.mEventId;
        copy.mTimeStamp = listing.mTimeStamp;
        // Round-trips mData through JSON text, so the copy shares no JSON objects with the
        // original.
        copy.mData = new com.google.gson.JsonParser().parse(listing.mData.toString()).getAsJsonObject();
        return copy;
    }

    /** The seller's listing in the given section on the server. */
    static StubState.Listing listing(String section) {
        // Scans the seller's listings on the server; the first with this Section text wins, null
        // if none.
        for (StubState.Listing listing : sServer.getState().listings(SELLER_ID)) {
            if (section.equals(listing.text("Section"))) {
                return listing;
            }
        }
        return null;
    }

    /** Whether the app's database holds the listing, read through its content provider. */
    static boolean storedLocally(String networkListingId) {
        // Queries the listing's URI by id, using the contract's projection.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                LanrodexDBContract.NetworkListing.buildNetworkListingUriById(networkListingId),
                LanrodexDBContract.NetworkListing.PROJECTION, null, null, null);
        try {
            // A null cursor counts as not stored.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path.
                cursor.close();
            }
        }
    }
}
