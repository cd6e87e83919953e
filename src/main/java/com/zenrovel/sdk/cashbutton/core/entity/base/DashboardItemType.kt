/*
 * Pairs each dashboard item's display text with a type name, and from resolves a type name back to
 * an item.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

import com.zenrovel.sdk.cashbutton.core.AppConstants

enum class DashboardItemType(val value: String, val typeName: String = "") {
    PURCHASE("구매", "purchase"),
    PICK("뽑기", "pick"),
    OFFERWALL("적립", "offerwall"),
    BANKING("계좌이체", "banking"),
    /**
     * This text is built once, when the enum constants are initialised, from the configured
     * currency name.
     */
    EXCHANGE("${AppConstants.Setting.AppInfo.currencyName}전환", "exchange"),
    NEWS("뉴스적립", "news"),
    MENU_MORE("더보기", "menu_more"),
    DEFAULT_OFFERWALL("캐시적립", "offerwall"),
    DEFAULT_NEWS_PICK("뉴스적립", "news"),
    DEFAULT_CASH("캐시사용", "cashUse"),
    DEFAULT_INVENTORY("보관함", "inventory"),
    DEFAULT_FRIEND_INVITE("친구초대", "invite");

    companion object {
        /**
         * Matches only six names, ignoring case: "offerwall" gives OFFERWALL, not
         * DEFAULT_OFFERWALL, and other names such as "news" fall back to OFFERWALL.
         */
        fun from(typeName: String): DashboardItemType {
            return when {
                typeName.equals("purchase", true) -> PURCHASE
                typeName.equals("pick", true) -> PICK
                typeName.equals("offerwall", true) -> OFFERWALL
                typeName.equals("banking", true) -> BANKING
                typeName.equals("exchange", true) -> EXCHANGE
                typeName.equals("invite", true) -> DEFAULT_FRIEND_INVITE
                else -> OFFERWALL
            }
        }
    }
}
