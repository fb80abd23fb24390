/*
 * Lets a request carry a query string that can be read and replaced.
 */
package com.lanrodex.pluginlib.request;

public interface Searchable {
    String getQuery();
    void setQuery(String query);
}
