/*
 * Fills the text from the inspection setting's message and shows the view only while
 * ZenrovelSDK.inspecting is true.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.toVisible

/**
 * The inspection notice at the foot of the dashboard, shown while the service is under inspection.
 */
class CashButtonInspectionBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * There is no init call, so the view keeps its layout state until a caller first calls update;
     * a missing setting gives empty text.
     */
    fun update() {
        text = ZenrovelSDK.inspectionSetting?.message ?: ""
        toVisible(ZenrovelSDK.inspecting)
    }
}
