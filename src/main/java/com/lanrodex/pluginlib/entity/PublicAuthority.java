/*
 * Concrete authority with no extra state that makes the protected base constructor reachable from
 * anywhere.
 */
package com.lanrodex.pluginlib.entity;

/**
 * Authentication
 */
public class PublicAuthority extends BaseAuthority {

    public PublicAuthority() {
    }

}
