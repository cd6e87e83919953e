/*
 * Immutable holder of the hours an entry applies to and of the title, text and optional icon
 * posted at those hours. PushRemoteConfig matches an hour against the set with contains, so the
 * hours are boxed Integers, and the set is kept as given, not copied.
 */
package com.zenvitec.buzzad.benefit.core.models;

import androidx.annotation.Nullable;

import java.util.Set;

/** One entry of the reward push's schedule. */
public class PushRemoteConfigEntry {
    private final Set<Integer> hours;
    private final String title;
    private final String text;
    @Nullable
    private final String icon;

    public PushRemoteConfigEntry(Set<Integer> hours, String title, String text, @Nullable String icon) {
        this.hours = hours;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public Set<Integer> getHours() {
        return hours;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }
}
