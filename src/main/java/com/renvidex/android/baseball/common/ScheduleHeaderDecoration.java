/*
 * Restricts the sticky-header decoration to a ScheduleAdapter. Offsets, drawing and the per-id
 * header cache come unchanged from the parent class.
 */
package com.renvidex.android.baseball.common;

import com.renvidex.android.baseball.adapter.ScheduleAdapter;

/**
 * Sticky date headers of the schedule lists: games that share a header id sit under one date
 * header (grouping as in MatchAnalysisHeaderDecoration).
 */
public class ScheduleHeaderDecoration extends MatchAnalysisHeaderDecoration {

    public ScheduleHeaderDecoration(ScheduleAdapter adapter, boolean renderInline) {
        super(adapter, renderInline);
    }
}
