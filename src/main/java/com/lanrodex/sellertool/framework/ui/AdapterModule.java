package com.lanrodex.sellertool.framework.ui;

/**
 * The adapter module.
 */
public class AdapterModule {
}
