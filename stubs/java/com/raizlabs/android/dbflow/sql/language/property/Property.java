package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.List;

/**
 * Small stand-in for DBFlow's Property, written for this project: a table column that builds
 * "column = ?" conditions (IS NULL for a null value) and "column != ?" ones.
 */
public class Property<T> implements IProperty {

    private final String columnName;

    public Property(Class<?> table, String columnName) {
        // The table argument is not kept here, while DBFlow's Property stores it and returns it
        // from getTable().
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    public SQLOperator is(final T value) {
        return new SQLOperator() {
            @Override
            public void appendConditionToQuery(StringBuilder query, List<String> args) {
                if (value == null) {
                    query.append(columnName).append(" IS NULL");
                } else {
                    query.append(columnName).append("=?");
                    args.add(String.valueOf(value));
                }
            }
        };
    }

    public SQLOperator isNot(final T value) {
        return new SQLOperator() {
            @Override
            public void appendConditionToQuery(StringBuilder query, List<String> args) {
                query.append(columnName).append("!=?");
                args.add(String.valueOf(value));
            }
        };
    }

    public SQLOperator eq(T value) {
        return is(value);
    }
}
