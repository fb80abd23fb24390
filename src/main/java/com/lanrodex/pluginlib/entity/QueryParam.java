package com.lanrodex.pluginlib.entity;

/**
 * One request parameter. Params sort by name, then by value; a null value sorts first.
 */
public class QueryParam implements Comparable<QueryParam> {

    public String name;
    public String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int compareTo(QueryParam another) {
        int result = name.compareTo(another.name);
        if (result == 0 && value != another.value) {
            if (value == null) {
                result = -1;
            } else if (another.value == null) {
                result = 1;
            } else {
                result = value.compareTo(another.value);
            }
        }
        return result;
    }
}
