package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Small stand-in for DBFlow's IProperty, written for this project: the type of the adapters'
 * column lists.
 */
public interface IProperty {
}
