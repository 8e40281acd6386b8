package com.raizlabs.android.dbflow.sql.language;

/**
 * Small stand-in for DBFlow's Select, written for this project.
 */
public class Select {

    private final String statement;

    Select(String statement) {
        this.statement = statement;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(statement, table);
    }
}
