/*
 * Holds the list of schedule entries and finds the one that covers a given hour.
 */
package com.zenvitec.buzzad.benefit.core.models;

import androidx.annotation.Nullable;

import java.util.List;

/** The reward push's schedule: which entry (title, text, icon) is posted at which hour of the day. */
public class PushRemoteConfig {
    private final List<PushRemoteConfigEntry> entries;

    public PushRemoteConfig(List<PushRemoteConfigEntry> entries) {
        this.entries = entries;
    }

    public List<PushRemoteConfigEntry> getEntries() {
        return entries;
    }

    /** The entry whose hours hold the given hour (0-23), if any. */
    @Nullable
    public PushRemoteConfigEntry getPushRemoteConfigEntity(int hourOfDay) {
        // Entries are tried in list order and the first whose hour set contains the hour wins, so
        // overlapping hours go to the earlier entry. For example, hour 9 with entries {8,9} then
        // {9,10} returns the first entry.
        for (PushRemoteConfigEntry entry : entries) {
            if (entry.getHours().contains(hourOfDay)) {
                return entry;
            }
        }
        return null;
    }
}
