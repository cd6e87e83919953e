/*
 * Lists the setting keys as strings, and get returns one key's string, while for ALL it returns a
 * list of all the other keys.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class AppSettingKey(val value: String) {
    ALL(""),
    NEWS("news"),
    INVITE("invite"),
    TICKET("ticket"),
    POP_AD("popAD"),
    MISSION("mission"),
    APP_INFO("appInfo"),
    CASH_BOX("cashBox"),
    SLIDE_AD("slideAD"),
    ADVERTISE("advertise"),
    BUBBLE_TIP("bubbleTip"),
    POP_POP_BOX("poppopBox"),
    ATTENDANCE_BOX("attendanceBox"),
    CASH_WITHDRAW("cashWithdraw"),
    BUTTON_REFRESH("buttonRefresh"),
    NOTIFICATION_BAR("notificationBar"),
    SNOOZE("snooze"),
    TUTORIAL("tutorial"),
    REWARD_BANNER("rewardBanner");

    /**
     * The ALL result follows declaration order and ends with "rewardBanner," including its
     * trailing comma, and any constant added to the enum joins that list automatically.
     */
    fun get(): String {
        if (this != ALL) {
            return this.value
        }
        // ALL expands to every other key, each followed by a comma
        return AppSettingKey.values().fold(
            initial = this@AppSettingKey.value,
            operation = { acc, item ->
                if (item == ALL) acc else "${acc}${item.value},"
            }
        )
    }
}
