/*
 * Empty marker type that Presenter.setViewModel accepts for any view.
 */
package com.lanrodex.pluginui.model;

public interface ViewModel {}
