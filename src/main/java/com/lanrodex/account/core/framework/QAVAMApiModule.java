/*
 * Declares an empty class with no members, annotations or bindings.
 */
package com.lanrodex.account.core.framework;

public class QAVAMApiModule {
}
