package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Small stand-in for DBFlow's FlowManager, written for this project. init loads the generated
 * GeneratedDatabaseHolder by name, as DBFlow does; each database opens on first use.
 */
public final class FlowManager {

    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Every call replaces the previous config and holder, so a new application instance (as in
     * each Robolectric test) gets databases opened with its own context.
     */
    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Could not load " + GENERATED_HOLDER, e);
        }
    }

    public static Context getContext() {
        return config.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder != null ? holder.getDatabaseForTable(table) : null;
        if (database == null) {
            throw new IllegalStateException("Model object: " + table.getName() + " is not registered with a Database.");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
