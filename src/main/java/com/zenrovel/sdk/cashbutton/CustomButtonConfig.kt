/*
 * IBaseConfig singleton: start defers to the inherited start, and show does nothing.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity

object CustomButtonConfig : IBaseConfig {

    override fun start(activity: Activity) {
        super.start(activity)
    }

    override fun show() {
    }
}
