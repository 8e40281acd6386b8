package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Small stand-in for DBFlow's SQLOperator, written for this project: a WHERE condition that writes
 * its SQL with "?" placeholders and adds its values to the bind arguments.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
