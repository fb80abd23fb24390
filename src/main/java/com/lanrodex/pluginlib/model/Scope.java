package com.lanrodex.pluginlib.model;

/**
 *  An enum that represents the scope a Request uses
 *
 *
 */
public enum Scope {
    /**
     * Declaration order sets the order of ordinal() and values(); reordering the constants changes
     * both.
     */
    PUBLIC,
    PUBLIC_INTERNAL,
    PRIVATE,
    PRIVATE_INTERNAL
}
