/*
 * A memberless, documented qualifier retained at runtime that tells apart injection bindings of
 * one type.
 */
package com.lanrodex.pluginlib.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SellerIncentives {
}
