/*
 * Selects which toolbar item a badge call targets: dot badges for Potto and Pedometer, a count
 * badge for Roulette.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar;

public enum PopMenuItemType {
    Potto,

    Pedometer,

    Roulette,
}
