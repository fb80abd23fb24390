/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.lanrodex.sellertool.presentation.fragment;

public class EventSearchFragment
{
}
