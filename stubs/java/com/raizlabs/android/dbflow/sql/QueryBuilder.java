package com.raizlabs.android.dbflow.sql;

/**
 * Small stand-in for DBFlow's QueryBuilder, written for this project: only the column quoting the
 * table adapters use.
 */
public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        if (name != null && !name.startsWith("`")) {
            return "`" + name + "`";
        }
        return name;
    }
}
