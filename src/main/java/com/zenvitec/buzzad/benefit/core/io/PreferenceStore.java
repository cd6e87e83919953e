/*
 * Each value is kept as a JSON string under its key in a private preferences file. On read it is
 * parsed back with Gson into the class the caller asks for.
 */
package com.zenvitec.buzzad.benefit.core.io;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

/** A {@link DataStore} on one SharedPreferences file; values are kept as JSON. */
public class PreferenceStore implements DataStore {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // A stored value that Gson cannot parse into the requested type gives null, the same as a
        // key that is absent.
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean set(String key, @Nullable Object value) {
        // Null is stored as absence, so get returns null either way.
        if (value == null) {
            return delete(key);
        }
        // commit writes synchronously and returns whether it succeeded, and that becomes set's
        // result.
        return preferences.edit().putString(key, gson.toJson(value)).commit();
    }

    @Override
    public boolean delete(String key) {
        return preferences.edit().remove(key).commit();
    }
}
