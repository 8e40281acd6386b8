package com.raizlabs.android.dbflow.sql.language;

/**
 * Small stand-in for DBFlow's SQLite query entry point, written for this project: select, count
 * and delete over one model's table.
 */
public class SQLite {

    public static Select select() {
        return new Select("SELECT * FROM ");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*) FROM ");
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE FROM ", table);
    }
}
