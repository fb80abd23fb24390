/*
 * Stand-in for the New Relic Android agent's TraceFieldInterface, which no registry serves.
 * Written from the project's callers: an empty marker interface.
 */
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
