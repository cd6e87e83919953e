/*
 * Groups the pop icon's three states with a listener that is told each new state.
 */
package com.zenvitec.buzzad.benefit.pop.popicon;

/** The icon states of the floating pop and who hears of their changes. */
public interface HoverViewInteractor {
    enum PopState {
        DEFAULT, REMOVE_PREVIEW, REWARD_READY
    }

    interface OnPopEventListener {
        void onPopStateChanged(PopState newState);
    }
}
