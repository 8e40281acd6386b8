package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Small stand-in for DBFlow's BaseModel, written for this project: a model saves itself through
 * its registered table adapter.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).save(this);
    }
}
