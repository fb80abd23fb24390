/*
 * Marker annotation with no elements, so applying it carries no values.
 */
package com.lanrodex.pluginlib.utils;

public @interface ApiEndpoint {
}
