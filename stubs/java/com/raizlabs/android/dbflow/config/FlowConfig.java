package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Small stand-in for DBFlow's FlowConfig, written for this project: it carries the application
 * context that the databases are opened with.
 */
public final class FlowConfig {

    private final Context context;

    FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
