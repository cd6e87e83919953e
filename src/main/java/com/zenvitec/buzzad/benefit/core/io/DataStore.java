/*
 * Keys map to values that are read back as a requested class; set and delete report success as a
 * boolean.
 */
package com.zenvitec.buzzad.benefit.core.io;

import androidx.annotation.Nullable;

/** A small key-value store of the SDK's own state. */
public interface DataStore {
    @Nullable
    <T> T get(String key, Class<T> type);

    boolean set(String key, @Nullable Object value);

    boolean delete(String key);
}
