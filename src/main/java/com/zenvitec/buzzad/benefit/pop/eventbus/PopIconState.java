/*
 * Two commands for the pop service's floating icon: show it or close it.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus;

/** What the pop service does with its floating icon when told (PopControlServicePopIconState). */
public enum PopIconState {
    SHOW, CLOSE
}
