/*
 * Declares a class with no fields or methods, so it adds no behaviour.
 */
package com.lanrodex.api.util;

public class Base64GsonAdapter {

}
