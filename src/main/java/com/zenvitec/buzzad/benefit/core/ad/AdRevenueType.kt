package com.zenvitec.buzzad.benefit.core.ad

/**
 * Each constant's value string equals its own name, for example CPM gives "CPM".
 */
enum class AdRevenueType(val value: String) {
    CPC("CPC"),
    CPM("CPM"),
    CPA("CPA"),
    CPS("CPS"),
    EXCPS("EXCPS")
}
