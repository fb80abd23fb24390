/*
 * Resolves string ids to text, with a plural lookup that takes a quantity and format arguments.
 */
package com.lanrodex.pluginlib.form;

public interface StringResource {

    String stringFromName(String stringId);

    String stringFromPlural(String stringId, int qty, Object... formatArgs);
}
