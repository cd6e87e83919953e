/*
 * AvtUnitScrollView calls onScrollOffset with a scroll progress value from 0 to 1.
 */
package com.zenrovel.sdk.support.ui.widget.scrollview

interface UnitScrollable {
    fun onScrollOffset(offSet: Float)
}
