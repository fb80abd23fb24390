package com.lanrodex.account.core.Exception;

/**
 * Exception thrown when an ActionProcess has not been completely defined
 * */
public class InvalidActionDefinitionException extends Exception {
    /**
     * Checked exception, so every caller of ActionFactory.createActionProcess must catch or
     * declare it.
     */
    public InvalidActionDefinitionException() {
        super();
    }

    /**
     *
     * @param message used to specify the reason for the action definition exception.
     */
    public InvalidActionDefinitionException(String message) {
        super(message);
    }
}
