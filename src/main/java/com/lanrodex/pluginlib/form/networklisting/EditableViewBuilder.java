/*
 * Builds the on-screen editor for one field of a listing form from its task key and the
 * constraints already stored on its form item. build is the entry point: it builds the event
 * search editor without looking at constraints, and routes every other key in its switch to a
 * private builder only when the item's constraints are non-null. Each builder looks up layout ids
 * by name through the layout resource and fills list editors with EditableViewData rows taken from
 * the constraint's data. Each builder also decides whether the editor needs a confirm step. The
 * dial, text and seat editors are prefilled from the item's current value, and the dial builder
 * writes the minimum back into the item when the item has no value. Section and row lists are made
 * by the ListingConstraintParser that the builder owns.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.InputTypeResource;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.editable.EditableDialView;
import com.lanrodex.pluginlib.form.editable.EditableDualEditTextView;
import com.lanrodex.pluginlib.form.editable.EditableEditTextView;
import com.lanrodex.pluginlib.form.editable.EditableListView;
import com.lanrodex.pluginlib.form.editable.EditableSearchView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.CurrencyEntity;
import com.lanrodex.pluginlib.model.ETicketType;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.ListingNote;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.ArrayList;
import java.util.List;

public class EditableViewBuilder {
    private static final String TAG = "EDITABLE VIEW BUILDER";

    /**
     * Created once in the constructor and used only to turn section and row constraints into list
     * rows.
     */
    private ListingConstraintParser mConstraintParser;
    private StringResource mStringResource;
    private LayoutResource mLayoutResource;
    private InputTypeResource mInputTypeResource;

    /**
     * The three resources are kept exactly as passed in, and the builders call methods on them
     * later, so a null resource fails only when a builder that needs it runs.
     */
    public EditableViewBuilder(StringResource resource, LayoutResource layout, InputTypeResource inputType) {
        mStringResource = resource;
        mLayoutResource = layout;
        mInputTypeResource = inputType;
        mConstraintParser = new ListingConstraintParser();
    }

    /**
     * Returns null for any key that has no case below, such as WEBSITE_PRICE or PROCEEDS. For
     * every key except SELECT_EVENT it also returns null when the item's constraints are null, and
     * then only logs a warning. SELECT_EVENT is checked first so the search editor never depends
     * on constraints. Some builders can also return null themselves, so callers must handle a null
     * result.
     */
    public EditableView build(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;

        if (taskKey == TaskKey.SELECT_EVENT) {
            editView = buildEventSearchEditable(taskKey, formItem);
        } else {
            if (formItem.getConstraints() != null) {
                switch (taskKey) {
                    case QUANTITY:
                        editView = buildQuantityEditable(taskKey, formItem);
                        break;
                    case CURRENCY:
                        editView = buildCurrencyEditable(taskKey, formItem);
                        break;
                    case TICKET_LOCATION_ADDRESS:
                        editView = buildTicketLocations(TaskKey.TICKET_LOCATION_ADDRESS, formItem);
                        break;
                    case MAX_DISPLAY_QUANTITY:
                        editView = buildMaxDisplayQuantity(taskKey, formItem);
                        break;
                    case TICKET_TYPE:
                        editView = buildTicketTypeEditable(taskKey, formItem);
                        break;
                    case SPLITS:
                        editView = buildSplitsEditable(taskKey, formItem);
                        break;
                    case LISTING_NOTES:
                        editView = buildNotesEditable(taskKey, formItem);
                        break;
                    case SELECT_EVENT:
                        editView = buildEventSearchEditable(taskKey, formItem);
                        break;
                    case COST:
                    case FACE_VALUE:
                        editView = buildCostEditable(taskKey, formItem);
                        break;
                    case SECTION:
                        editView = buildSectionEditable(taskKey, formItem);
                        break;
                    case ROW:
                        editView = buildRowEditable(taskKey, formItem);
                        break;
                    case SEAT:
                        editView = buildSeatEditable(taskKey, formItem);
                        break;
                    default:
                        break;
                }
            } else {
                JLog.w(TAG, "getConstraints is null for taskKey: " + taskKey);
            }
        }

        return editView;
    }

    /**
     * Creates a search editor with no rows and the confirm step turned off, using the event search
     * hint string. The formItem argument is not read.
     */
    private EditableView buildEventSearchEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = new EditableSearchView(taskKey,
                mLayoutResource.viewIdFromName("workflow_search_list_wrapper"),
                mLayoutResource.viewIdFromName("workflow_event_list_item_wrapper"));
        editView.setRequiresConfirm(false);
        ((EditableSearchView)editView).setHint(mStringResource.stringFromName("event_search_hint"));

        // start with an empty result list
        List<EditableViewData> listData = new ArrayList<EditableViewData>();

        editView.setListData(listData);

        return editView;
    }

    /**
     * The constraint data must be an ArrayList of CurrencyEntity. The parser fills it from the
     * data of the price sub-constraint. Each entity becomes a row whose id is its position, whose
     * label is its name and whose value is its code, so the first currency gets id 0 and the
     * second gets id 1. Data of any other type fails the cast and throws ClassCastException.
     */
    private EditableView buildCurrencyEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView =
                new EditableListView(taskKey,
                        mLayoutResource.viewIdFromName("workflow_list_view_wrapper"),
                        mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper"));
        List<EditableViewData> listData = new ArrayList<EditableViewData>();

        int i=0;
        ArrayList<CurrencyEntity> entities = (ArrayList<CurrencyEntity>) formItem.getConstraints().getData();

        for (CurrencyEntity entity : entities) {
            listData.add(new EditableViewData(i, entity.getCurrencyName(), entity.getCurrencyCode()));
            i++;
        }
        editView.setListData(listData);
        editView.setRequiresConfirm(false);

        return editView;
    }

    /**
     * The data must be an ArrayList of Integer split ids. Each id is used as both the row id and
     * the value, and the label comes from GlobalConstants.getSplitLabelById. Returns null when the
     * item or its constraints are null.
     */
    private EditableView buildSplitsEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;
        if (formItem != null && formItem.getConstraints() != null)
        {
            editView =
                    new EditableListView(taskKey,
                            mLayoutResource.viewIdFromName("workflow_list_view_wrapper"),
                            mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper"));
            List<EditableViewData> listData = new ArrayList<EditableViewData>();

            int i=0;
            ArrayList<Integer> entities = (ArrayList<Integer>) formItem.getConstraints().getData();

            for (Integer entity : entities) {
                listData.add(new EditableViewData(entity.intValue(), GlobalConstants.getSplitLabelById(entity), entity));
                i++;
            }
            editView.setListData(listData);
            editView.setRequiresConfirm(false);
        }

        return editView;
    }

    /**
     * Each ETicketType gives its mId as both the row id and the value, and its mLabel as the text.
     * Returns null when the item or its constraints are null.
     */
    private EditableView buildTicketTypeEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;

        if (formItem != null && formItem.getConstraints() != null)
        {
            editView =
                    new EditableListView(taskKey,
                            mLayoutResource.viewIdFromName("workflow_list_view_wrapper"),
                            mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper"));
            List<EditableViewData> listData = new ArrayList<EditableViewData>();

            int i=0;
            ArrayList<ETicketType> entities = (ArrayList<ETicketType>) formItem.getConstraints().getData();

            for (ETicketType entity : entities) {
                EditableViewData data = new EditableViewData(entity.mId, entity.mLabel, entity.mId);
                listData.add(data);
                i++;
            }
            editView.setListData(listData);
            editView.setRequiresConfirm(false);
        }

        return editView;
    }

    /**
     * The dial range starts at 0 to 99. Either bound is replaced only when the constraint has
     * CONSTRAINT_MIN_QUANTITY or CONSTRAINT_MAX_QUANTITY, and that value must be an Integer. For
     * example, a constraint that has only a max of 8 gives a dial from 0 to 8.
     */
    private EditableView buildQuantityEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        JLog.w(TAG, "buildQuantityEditable");
        int min = 0;
        int max = 99;

        if (formItem.getConstraints().getConstraintValue("CONSTRAINT_MIN_QUANTITY")
                != null)
        {
            min = ((Integer) formItem.getConstraints().getConstraintValue(
                    "CONSTRAINT_MIN_QUANTITY")).intValue();
        }

        if (formItem.getConstraints().getConstraintValue("CONSTRAINT_MAX_QUANTITY")
                != null)
        {
            max = ((Integer) formItem.getConstraints().getConstraintValue(
                    "CONSTRAINT_MAX_QUANTITY")).intValue();
        }

        return getEditableDialView(taskKey, formItem, min, max);
    }

    /**
     * Uses the same range rules as the quantity dial. The parser gives this item the same
     * CONSTRAINT_QUANTITY object as QUANTITY, so both dials get the same bounds.
     */
    private EditableView buildMaxDisplayQuantity(TaskKey taskKey, FormItemLabelMeta formItem) {
        JLog.w(TAG, "buildMaxDisplayEditable");
        int min = 0;
        int max = 99;

        if (formItem.getConstraints().getConstraintValue("CONSTRAINT_MIN_QUANTITY")
                != null)
        {
            min = ((Integer) formItem.getConstraints().getConstraintValue(
                    "CONSTRAINT_MIN_QUANTITY")).intValue();
        }

        if (formItem.getConstraints().getConstraintValue("CONSTRAINT_MAX_QUANTITY")
                != null)
        {
            max = ((Integer) formItem.getConstraints().getConstraintValue(
                    "CONSTRAINT_MAX_QUANTITY")).intValue();
        }

        return getEditableDialView(taskKey, formItem, min, max);
    }

    /**
     * Shared by both quantity builders. It sets the range first and then the current value.
     */
    private EditableView getEditableDialView(TaskKey taskKey, FormItemLabelMeta formItem, int min, int max) {
        EditableView editView = new EditableDialView(taskKey,
                mLayoutResource.viewIdFromName("workflow_dial_view_wrapper"));

        ((EditableDialView)editView).setMin(min);
        ((EditableDialView)editView).setMax(max);

        // An item with no value is given the minimum. This changes the shared form item itself,
        // not just the view, so the dial and the item start out in agreement. An existing value
        // must be an Integer for the cast below.
        if (formItem.getValue() == null) {
            formItem.setValue(min);
        }
        ((EditableDialView)editView).setCurrent((Integer)formItem.getValue());
        // Dial edits need a confirm step, while the plain list editors in this class turn confirm
        // off.
        editView.setRequiresConfirm(true);

        return editView;
    }

    /**
     * The data must be a list of Constraint entries, each with an Integer CONSTRAINT_ID and a
     * String CONSTRAINT_NAME. The row value is a KeyValuePair of that id and name, so both are
     * kept with the selected row. Returns null when the item or its constraints are null.
     */
    private EditableView buildTicketLocations(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;

        if (formItem != null && formItem.getConstraints() != null) {
            List<EditableViewData> data = new ArrayList<EditableViewData>();

            List<Constraint> con = (List<Constraint>) formItem.getConstraints().getData();
            for(Constraint c : con) {
                data.add(new EditableViewData(((Integer)c.getConstraintValue("CONSTRAINT_ID")).intValue(),
                        (String)c.getConstraintValue("CONSTRAINT_NAME"),
                        new KeyValuePair(c.getConstraintValue("CONSTRAINT_ID"), c.getConstraintValue("CONSTRAINT_NAME"))));
            }

            editView = new EditableListView(taskKey,
                    mLayoutResource.viewIdFromName("workflow_list_view_wrapper"),
                    mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper"));
            editView.setListData(data);
            editView.setRequiresConfirm(false);
        }

        return editView;
    }

    /**
     * Builds a multiselect list of notes from the same id and name entries used for ticket
     * locations. Each note's id is both the row id and the value, and a confirm step is needed.
     */
    @SuppressWarnings("unchecked")
    private EditableView buildNotesEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;
        if (formItem != null && formItem.getConstraints() != null) {

            List<EditableViewData> data = new ArrayList<EditableViewData>();

            List<Constraint> con = (List<Constraint>) formItem.getConstraints().getData();
            for(Constraint c : con) {
                ListingNote note = new ListingNote(
                        ((Integer)c.getConstraintValue("CONSTRAINT_ID")).intValue(),
                        (String)c.getConstraintValue("CONSTRAINT_NAME"));

                data.add(new EditableViewData(note.getId(), note.getLabel(), note.getId()));
            }

            editView = new EditableListView(taskKey,
                    mLayoutResource.viewIdFromName("workflow_list_view_wrapper"),
                    mLayoutResource.viewIdFromName("workflow_multiselect_list_item_wrapper"),
                    true);
            editView.setListData(data);
            editView.setRequiresConfirm(true);

            // Notes chosen earlier are stored on the item as a list of strings. Each one becomes a
            // selection entry that carries only its label, with id and value set to -1. A value
            // that is not a List leaves the selection empty.
            List<EditableViewData> current = new ArrayList<EditableViewData>();
            if (formItem.getValue() != null && formItem.getValue() instanceof List) {
                List<String> currentStrings = (List<String>)formItem.getValue();

                for (String str : currentStrings) {
                    current.add(new EditableViewData(-1, str, -1));
                }
            }
            ((EditableListView)editView).setCurrentSelection(current);
        }
        return editView;
    }

    /**
     * Used for both COST and FACE_VALUE. It builds a decimal numeric text field with a confirm
     * step, prefilled from the item's value, which must be a String or null.
     */
    private EditableView buildCostEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = new EditableEditTextView(taskKey,
                mLayoutResource.viewIdFromName("workflow_edit_text_currencywrapper"),
                mInputTypeResource.inputTypeForName(InputTypeResource.NUMERIC_DECIMAL));

        editView.setRequiresConfirm(true);
        ((EditableEditTextView)editView).setDefaultValue((String)formItem.getValue());
        return editView;
    }

    /**
     * Picks the editor by how many section entries the parser returns. With none, it builds a free
     * text field prefilled from the item's value. With two or more, it builds a pick list. With
     * exactly one entry neither branch runs and null is returned.
     */
    private EditableView buildSectionEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;
        List<EditableViewData> data = mConstraintParser.getSectionViewData(formItem.getConstraints());

        int type_id = mLayoutResource.viewIdFromName("workflow_edit_text_wrapper");
        if (data.size() == 0) {
            type_id = mLayoutResource.viewIdFromName("workflow_edit_text_wrapper");
            editView = new EditableEditTextView(taskKey, type_id, mInputTypeResource.inputTypeForName(InputTypeResource.TEXT));
            ((EditableEditTextView)editView).setDefaultValue((String)formItem.getValue());
        } else if (data.size() != 1) {
            type_id = mLayoutResource.viewIdFromName("workflow_list_view_wrapper");
            editView = new EditableListView(taskKey, type_id, mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper"));
            editView.setListData(data);
        }

        if (editView != null) {
            // type_id still holds the edit-text layout id only in the text case, so only the text
            // field needs confirmation.
            editView.setRequiresConfirm(type_id == mLayoutResource.viewIdFromName("workflow_edit_text_wrapper"));
        }
        return editView;
    }

    /**
     * A non-empty row list from the parser gives a pick list. Otherwise it builds a text field
     * prefilled from the item's String value. Rows are set only on the list editor, and as with
     * sections only the text editor needs confirmation.
     */
    private EditableView buildRowEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = null;

        List<EditableViewData> data = mConstraintParser.getRowViewData(formItem.getConstraints());
        int type_id = mLayoutResource.viewIdFromName("workflow_edit_text_wrapper");
        int list_item_id =
                mLayoutResource.viewIdFromName("workflow_simple_list_item_wrapper");

        if (data.size() > 0) {
            type_id = mLayoutResource.viewIdFromName("workflow_list_view_wrapper");
        }

        if (type_id == mLayoutResource.viewIdFromName("workflow_list_view_wrapper")) {
            editView = new EditableListView(taskKey, type_id, list_item_id);
        } else {
            editView = new EditableEditTextView(taskKey, type_id, InputTypeResource.TEXT);
            ((EditableEditTextView) editView).setDefaultValue((String) formItem.getValue());
        }

        if (data!= null && data.size() > 0) {
            editView.setListData(data);
        }

        editView.setRequiresConfirm(type_id == mLayoutResource.viewIdFromName("workflow_edit_text_wrapper"));
        return editView;
    }

    /**
     * Seat input is a pair of text fields with a confirm step. The item's value must be a String
     * array or null, because it is cast to String[] to become the default.
     */
    private EditableView buildSeatEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableView editView = new EditableDualEditTextView(taskKey,
                (mLayoutResource.viewIdFromName("workflow_dual_edit_text_wrapper")));

        editView.setRequiresConfirm(true);
        ((EditableDualEditTextView)editView).setDefaultValue((String[]) formItem.getValue());
        return editView;
    }
}
