/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.lanrodex.pluginlib.boundary;

public interface ApiBoundary {
}
