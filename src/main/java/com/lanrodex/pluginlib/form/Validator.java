/*
 * Single-method check that reports as a boolean whether an arbitrary input object passes.
 */
package com.lanrodex.pluginlib.form;

public interface Validator {
    boolean validate(Object input);
}
