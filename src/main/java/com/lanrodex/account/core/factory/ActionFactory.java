package com.lanrodex.account.core.factory;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.account.core.workflow.ActionProcess;
import com.lanrodex.account.core.workflow.ActionType;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.List;
import java.util.Map;

/**
 * Factory instantiating the ActionProcesses
 */

public class ActionFactory {

    /**
     * Creates an ActionProcess based on selfServiceAction.
     * @param action parameter used to determine which type of ActionProcess to create.
     * @param transactionIds parameters required by the ActionProcess
     * @param data parameters required by the ActionProcess
     */
    public ActionProcess createActionProcess(SelfServiceAction action, List<Integer> transactionIds, Map<Integer, Object>
            data)
            throws InvalidActionDefinitionException {
        ActionProcess actionProcess;
        // getActionType returns null for a null or unmapped action, so this line then throws
        // NullPointerException rather than InvalidActionDefinitionException.
        actionProcess = getActionType(action).getActionProcess();
        actionProcess.setTransactionList(transactionIds);
        actionProcess.setData(data);
        return actionProcess;
    }

    /**
     * Get the single ActionType based on the SelfServiceAction parameter.
     * @param action SelfServiceAction that specifies the type of ActionType needed
     * @return the ActionType corresponding to a SelfServiceAction
     */
    protected ActionType getActionType(SelfServiceAction action) {
        // Maps each listed SelfServiceAction to the ActionType with the same name. Any other
        // value, null included, yields null. A new action needs its own branch here, or
        // createActionProcess fails on it.
        return action == SelfServiceAction.CONFIRM ? ActionType.CONFIRM :
                action == SelfServiceAction.REJECT ? ActionType.REJECT :
                action == SelfServiceAction.ENTER_TRACKING_NUMBER ? ActionType.ENTER_TRACKING_NUMBER :
                        action == SelfServiceAction.VIEW_BUYER_ADDRESS ? ActionType.VIEW_BUYER_ADDRESS :
                                action == SelfServiceAction.DROPOFF_INSTRUCTIONS ?
                                        ActionType.DROPOFF_INSTRUCTIONS : action == SelfServiceAction.DELIVERY_INSTRUCTIONS ? ActionType.DELIVERY_INSTRUCTIONS :
                                        action == SelfServiceAction.TRACK_SHIPMENT ? ActionType.TRACK_SHIPMENT :
                                                action == SelfServiceAction.COURIER_DETAILS ? ActionType.COURIER_DETAILS :
                                                        action == SelfServiceAction.COURIER_OPTIONS ?
                                                                ActionType.COURIER_OPTIONS : action == SelfServiceAction.BOOK_COURIER ?
                                                                ActionType.BOOK_COURIER :  action == SelfServiceAction.VIEW_E_TICKETS ? ActionType.VIEW_E_TICKETS : null;
    }

}
