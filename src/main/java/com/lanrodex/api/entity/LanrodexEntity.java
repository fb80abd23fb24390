package com.lanrodex.api.entity;

/**
 * T is the model type convert() returns; raw users get an Object and must cast it.
 */
public interface LanrodexEntity<T>{
    public T convert();
}
