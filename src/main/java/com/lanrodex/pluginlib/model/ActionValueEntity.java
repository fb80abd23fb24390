package com.lanrodex.pluginlib.model;

/**
 * Action value entity interface.
 */
public interface ActionValueEntity {
}
