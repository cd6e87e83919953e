/*
 * When load is called, shows the drawable of a HouseBannerType, stretched to fill the view.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenrovel.sdk.cashbutton.R

/**
 * The SDK's own banner, shown in an ad slot while no ad fills it.
 */
internal class HouseBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Each type carries its own drawable, so a new banner needs only one new constant.
     */
    enum class HouseBannerType(val imageResID: Int) {
        BANKING(R.drawable.avtcb_img_house_banner_banking)
    }

    fun load(type: HouseBannerType) {
        // FIT_XY ignores the image's aspect ratio.
        scaleType = ScaleType.FIT_XY
        setImageResource(type.imageResID)
    }
}
