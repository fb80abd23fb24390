/*
 * Checked throwable with no state or constructors of its own, extending Throwable directly.
 */
package com.lanrodex.pluginlib.exception;

public class AuthenticationError extends Throwable {

}
