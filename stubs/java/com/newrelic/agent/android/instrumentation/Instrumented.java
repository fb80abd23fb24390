/*
 * Stand-in for the New Relic Android agent's @Instrumented annotation, which no registry serves.
 * Written from the project's callers: an empty marker.
 */
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
