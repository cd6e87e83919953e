/*
 * Keeps an app's fixed native ad slots in ascending order without repeats, placing each new slot
 * at its sorted spot as it is added.
 */
package com.talralin.ads.nativeads.position;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a list's native ads go.
 */
public class NativeAdPosition {

    /**
     * Positions fixed by the app, counted in the list with its ads; kept in ascending order.
     */
    public static class ClientPosition {

        private final List<Integer> mFixedPositions = new ArrayList<>();

        public void addFixedPosition(int position) {
            // Negative positions and positions already held are dropped without notice.
            if (position < 0 || mFixedPositions.contains(position)) {
                return;
            }
            int index = 0;
            // Walks past the smaller positions: with [2, 5], adding 3 stops at index 1 and gives
            // [2, 3, 5].
            while (index < mFixedPositions.size() && mFixedPositions.get(index) < position) {
                index++;
            }
            mFixedPositions.add(index, position);
        }

        public List<Integer> getFixedPositions() {
            // The list itself is returned, so it stays sorted only while it is filled through
            // addFixedPosition.
            return mFixedPositions;
        }
    }
}
