/*
 * Checks under Robolectric that the library modules' R ids are the ids of the app's own resource
 * table. Each plugindb status-group string id must resolve to the entry of that name and give the
 * same text as looking the name up in the app package. Ids for the same resource in a library R
 * and the app's R must be equal.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's one resource table: plugindb's committed ids and the library packages' R classes resolve in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void pluginDbCommittedIdsResolveToTheirStatusGroupStrings() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[] ids = {
            com.lanrodex.plugindb.R.string.self_service_status_group_fulfilled,
            com.lanrodex.plugindb.R.string.self_service_status_group_in_transit,
            com.lanrodex.plugindb.R.string.self_service_status_group_new,
            com.lanrodex.plugindb.R.string.self_service_status_group_ship_tickets,
            com.lanrodex.plugindb.R.string.self_service_status_group_unfulfilled
        };
        String[] names = {"fulfilled", "in_transit", "new", "ship_tickets", "unfulfilled"};
        for (int i = 0; i < ids.length; i++) {
            // The entry name proves the id points at this very string, not merely at some string.
            assertEquals("self_service_status_group_" + names[i], res.getResourceEntryName(ids[i]));
            // The text found by name in the app package must match the text found by the library
            // id.
            assertEquals(res.getString(res.getIdentifier("self_service_status_group_" + names[i], "string",
                RuntimeEnvironment.getApplication().getPackageName())), res.getString(ids[i]));
        }
    }

    @Test
    public void libraryPackagesShareTheAppsIds() {
        assertEquals(R.string.app_name, com.lanrodex.pluginui.R.string.app_name);
        assertEquals(R.string.confirm, com.lanrodex.pluginnative.R.string.confirm);
        assertEquals(R.string.proceeds, com.lanrodex.account.core.R.string.proceeds);
        assertEquals(R.id.login, com.lanrodex.authority.R.id.login);
        // Checked by the entry name its id resolves to in the app's table.
        assertEquals("ptr_layout", RuntimeEnvironment.getApplication().getResources()
            .getResourceEntryName(com.lanrodex.pluginui.R.id.ptr_layout));
    }
}
