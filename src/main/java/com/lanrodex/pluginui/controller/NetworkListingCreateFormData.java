/*
 * Supplies the ordered form sections for creating a network listing: an event panel followed by a
 * ticket details panel. Each section is an EditableFormData carrying a tag, a label, a layout and
 * flags. The array is built on the first getFormData call and then cached, so later calls return
 * the same array, and any changes made to its entries persist.
 */
package com.lanrodex.pluginui.controller;

import com.lanrodex.pluginlib.workflow.WorkflowEditableData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.EditableFormData;

import java.util.List;

public class NetworkListingCreateFormData {

    /**
     * These tag values identify form entries, but only EVENT_VIEW and TICKET_DETAILS_PANEL are
     * given to entries built here.
     */
    public static final int EVENT_VIEW = 1;
    public static final int TICKET_DETAILS_PANEL = 2;
    public static final int TICKET_TYPE = 3;
    public static final int SECTION = 4;
    public static final int ROW = 5;
    public static final int SEAT = 6;
    private EditableFormData[] mFormViews;

    public EditableFormData[] getFormData() {
        if (mFormViews == null) {
            mFormViews = initFormViews();
        }
        return mFormViews;
    }

    private EditableFormData[] initFormViews() {
        // The array order sets the section order: the event panel comes first.
        EditableFormData[] viewsArray = new EditableFormData[] {eventPanel(),
                ticketDetailsPanel()};
        return viewsArray;
    }

    private EditableFormData eventPanel() {
        int eventViewId = R.layout.workflow_event_panel_wrapper;
        // The panel is required and enabled, with no result, no editable data and no confirmation
        // step.
        return createView(EVENT_VIEW, "Event", eventViewId, true, true, null, null, false);
    }

    private EditableFormData ticketDetailsPanel() {
        int ticketDetailsViewId = R.layout.workflow_panel_view;
        return createView(TICKET_DETAILS_PANEL, "Ticket Details", ticketDetailsViewId, true, true, null, null, false);
    }

    /**
     * Copies each argument into a fresh EditableFormData through its setters. Result and
     * editableData may be null, which is what both panels pass.
     */
    private EditableFormData createView(int tag, String formLabel, int formViewId, boolean required, boolean enabled, Object result, List<WorkflowEditableData> editableData, boolean requiresConfirm) {
        EditableFormData data = new EditableFormData();
        data.setTag(tag);
        data.setFormLabel(formLabel);
        data.setFormLayoutId(formViewId);
        data.setRequired(required);
        data.setEnabled(enabled);
        data.setResult(result);
        data.setEditableData(editableData);
        data.setRequiresConfirm(requiresConfirm);
        return data;
    }
}
