package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Small stand-in for DBFlow's DatabaseWrapper, written for this project: the open SQLite database.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    /**
     * DBFlow's wrapper also begins and ends transactions, which this class cannot.
     */
    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public FlowCursor rawQuery(String sql, String[] args) {
        return new FlowCursor(database.rawQuery(sql, args));
    }

    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }
}
