package com.lanrodex.api.entity.response;

import com.lanrodex.api.response.BaseActionResponse;

/**
 * Represents the result of an action
 */
public interface ActionResponseEntity extends BaseActionResponse {
    // region API accessors
    /**
     * The transaction Id of the request
     *
     * @return Value of TransactionId
     */
    public int getTransactionId();

    /**
     * The transaction Id of the request
     *
     * @param value Sets TransactionId
     */
    public void setTransactionId(int value);

    /**
     * True if the action was completed successfully
     *
     * @return Value of Successful
     */
    public boolean isSuccessful();

    /**
     * True if the action was completed successfully
     *
     * @param value Sets Successful
     */
    public void setSuccessful(boolean value);

    /**
     * The description of why the action was not completed
     *
     * @return Value of ErrorMessage
     */
    public String getErrorMessage();

    /**
     * The description of why the action was not completed
     *
     * @param value Sets ErrorMessage
     */
    public void setErrorMessage(String value);

    /**
     * The current self-service status of the action
     *
     * @return Value of SelfServiceStatusId
     */
    public int getSelfServiceStatusId();

    /**
     * The current self-service status of the action
     *
     * @param value Sets SelfServiceStatusId
     */
    public void setSelfServiceStatusId(int value);

    /**
     * The actions that can now be taken on the linked resource
     *
     * @return Value of Actions
     */
    public Integer[] getActions();

    /**
     * The actions that can now be taken on the linked resource
     *
     * @param value Sets Actions
     */
    public void setActions(Integer[] value);

    // endregion
}
