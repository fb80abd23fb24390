package com.lanrodex.api.entity;

/**
 * The return type is Object, so callers must cast the result of convert().
 */
public interface LanrodexEntity{
    public Object convert();
}
