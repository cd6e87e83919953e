package com.zenvitec.lib.buzzsettingsmonitor

import android.app.Activity
import android.content.Intent

// transfer other app or go to previous activity by try path list and after start setting monitor.
class SettingsMonitorManager {
    private val TAG = "SettingsMonitorManager"
    /**
     * open setting to transfer other application and after start setting setting monitor
     * @param settingsMonitor 세팅 설정이 끝나고 실행될 액티비티, 또는 이전 Activity
     * @param activity        이동될 Activity
     * @param intents         이동될 Activity 를 trace 하기 위한 intent
     */
    fun openSettingsActivity(
        settingsMonitor: SettingsMonitor,
        activity: Activity,
        vararg intents: Intent?
    ) {
        // The monitor starts only after the settings screens are launched, so polling begins while
        // the user is away.
        activity.startActivities(intents)
        startSettingMonitor(settingsMonitor)
    }

    private fun startSettingMonitor(settingsMonitor: SettingsMonitor) {
        settingsMonitor.run()
    }
}
