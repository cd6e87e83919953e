package com.zenvitec.buzzad.benefit.pop.potto.customization

import android.content.Context
import android.view.View

/** The view shown in place of the potto ticket, updated with the ticket's state. */
interface PottoPlaceHolder {
    fun getView(context: Context): View

    fun updateView(state: State)

    enum class State {
        DRAWABLE,
        ALREADY_DRAWN,
        LAST_DAY,
        FAILED,
        NEVER_PARTICIPATED
    }
}
