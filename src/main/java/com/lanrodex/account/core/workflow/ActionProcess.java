/*
 * Defines one self-service action on transactions: a caller hands it transaction ids and an
 * integer-keyed data map, and each implementation may reject either with
 * InvalidActionDefinitionException. The caller then asks it for the AuthRequest to send and passes
 * the resulting Response back to handleResponse.
 */
package com.lanrodex.account.core.workflow;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;

import java.util.List;
import java.util.Map;

public interface ActionProcess {
    public static final int KEY_PICKUP_DATE = 2;

    public int getActionId();

    public List<Integer> getTransactionList();

    public Map<Integer, Object> getDataMap();

    public Object getDataVale(Integer integer);

    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException;

    public void setTransactionList(List<Integer> transactionIdList) throws InvalidActionDefinitionException;

    public AuthRequest getRequest() throws InvalidActionDefinitionException;

    public void handleResponse(Response response);
}
