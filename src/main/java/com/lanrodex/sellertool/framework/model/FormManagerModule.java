/*
 * Turns the Android Application into form resource wrappers, then combines those wrappers with
 * named CoreObservableScenario instances to build a qualified network-listing FormManager and a
 * qualified PickupManager. The resource methods are leaves. The graph feeds their outputs into the
 * two composite providers as parameters.
 */
package com.lanrodex.sellertool.framework.model;

import android.app.Application;

import com.lanrodex.pluginlib.form.ColourResource;
import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.InputTypeResource;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.StyleResource;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormManager;
import com.lanrodex.pluginlib.qualifier.NetworkListing;
import com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario;
import com.lanrodex.pluginlib.qualifier.Pickup;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.view.pickup.PickupManager;
import com.lanrodex.pluginui.utils.ColourResourceWrapper;
import com.lanrodex.pluginui.utils.DrawableResourceWrapper;
import com.lanrodex.pluginui.utils.InputTypeResourceWrapper;
import com.lanrodex.pluginui.utils.LayoutResourceWrapper;
import com.lanrodex.pluginui.utils.StringResourceWrapper;
import com.lanrodex.pluginui.utils.StyleResourceWrapper;

import dagger.Provides;

import javax.inject.Named;

/**
 * complete false lets the methods depend on Application and on scenarios provided elsewhere;
 * library true tolerates bindings that nothing injects.
 */
@dagger.Module(complete = false, library = true)
public class FormManagerModule {

	@Provides
	StringResource provideStringResource(Application app) {
		// Builds the wrapper on the application context, as the style, colour and drawable
		// wrappers also do. The layout wrapper receives app itself.
		return new StringResourceWrapper(app.getApplicationContext());
	}

	@Provides
	LayoutResource provideLayoutResource(Application app) {
		return new LayoutResourceWrapper(app);
	}

	@Provides
	InputTypeResource provideInputTypeResource(Application app) {
		return new InputTypeResourceWrapper();
	}

	@Provides
	StyleResource provideStyleResource(Application app) {
		return new StyleResourceWrapper(app.getApplicationContext());
	}

	@Provides
	ColourResource provideColourResource(Application app) {
		return new ColourResourceWrapper(app.getApplicationContext());
	}

	@Provides
	DrawableResource provideDrawableResource(Application app) {
		return new DrawableResourceWrapper(app.getApplicationContext());
	}

	@Provides
    @NetworkListing
	FormManager provideNetworkListingFormManager(@Named("CATALOG_EVENTS_SCENARIO") CoreObservableScenario eventsScenario,
                          @Named("VAM_LISTING_CONTRAINT_SCENARIO") CoreObservableScenario constraintsScenario,
                          @Named("VAM_SELLER_PREFERENCES_SCENARIO") CoreObservableScenario sellerPreferencesscenario,
                          @Named("VAM_NETWORK_LISTING_REVALUE_SCENARIO") CoreObservableScenario priceRevalueScenario,
                          @Named("VAM_CREATE_LISTING_SCENARIO") CoreObservableScenario createListingScenario,
                          @NetworkListingsByIdScenario CoreObservableScenario listingByIdScenario,
                          @NetworkListingsUpdateScenario CoreObservableScenario updateListingScenario,
                          @Named("VAM_NETWORK_LISTING_DELETE_SCENARIO") CoreObservableScenario deleteListingScenario,
                          StringResource stringResource,
                          LayoutResource layoutResource,
                          InputTypeResource inputTypeResource) {
		
		// Every call builds a new NetworkListingFormManager and passes the arguments through in
		// parameter order. All eight scenarios share one type, so the @Named value or qualifier on
		// each parameter is the only thing that keeps them apart.
		return new NetworkListingFormManager(
                eventsScenario,
                constraintsScenario,
                sellerPreferencesscenario,
                priceRevalueScenario,
                createListingScenario,
                listingByIdScenario,
                updateListingScenario,
                deleteListingScenario,
                stringResource,
                layoutResource,
                inputTypeResource);
	}

    /**
     * VAM_SELLER_PREFERENCES_SCENARIO is requested both here and by the listing manager, so both
     * receive values from the same binding.
     */
    @Pickup
    @Provides
    PickupManager providePickupManager(
            @Named("VAM_SCHEDULED_COURIERS_SCENARIO") CoreObservableScenario scheduledCouriersScenario,
            @Named("VAM_SELLER_PREFERENCES_SCENARIO") CoreObservableScenario preferencesscenario,
            @Named("VAM_ADDRESS_SCENARIO") CoreObservableScenario addressScenario,
            StringResource stringResource,
            LayoutResource layoutResource) {
        return new PickupManager(
                scheduledCouriersScenario,
                preferencesscenario,
                addressScenario,
                stringResource,
                layoutResource
        );
    }
}
