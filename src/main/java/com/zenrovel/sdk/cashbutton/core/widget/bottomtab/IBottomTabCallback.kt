/*
 * Receives the bottom tab menu type the user has just selected.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

interface IBottomTabCallback {
    fun onSelected(selectTab: BottomTabMenuType)
}
