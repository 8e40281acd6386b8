package com.raizlabs.android.dbflow.sql.language;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small stand-in for DBFlow's From/Where, written for this project: a SELECT, COUNT or DELETE on
 * one model's table with AND-ed conditions, whose values go as bind arguments.
 */
public class From<T> {

    private final String statement;
    private final Class<T> table;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private boolean async;

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    public From<T> where(SQLOperator... conditions) {
        Collections.addAll(this.conditions, conditions);
        return this;
    }

    /**
     * execute() then runs later, queued on the main thread, instead of at once.
     */
    public From<T> async() {
        // Here execute() is queued on the main thread's looper and runs there later, while
        // DBFlow's async() hands the query to its transaction queue, which runs on a background
        // thread.
        async = true;
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = query(FlowManager.getDatabaseForTable(table).getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * True when the first column of the first row is above 0, as for a COUNT.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                List<String> args = new ArrayList<>();
                String sql = toSql(args);
                FlowManager.getDatabaseForTable(table).getWritableDatabase().execSQL(sql, args.toArray());
            }
        };
        if (async) {
            new Handler(Looper.getMainLooper()).post(run);
        } else {
            run.run();
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        return wrapper.rawQuery(sql, args.toArray(new String[args.size()]));
    }

    private String toSql(List<String> args) {
        StringBuilder sql = new StringBuilder(statement).append(FlowManager.getModelAdapter(table).getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }
}
