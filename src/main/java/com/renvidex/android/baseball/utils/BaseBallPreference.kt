/*
 * Wraps the app's default SharedPreferences to store a chosen language, a chosen country and a
 * cash-button switch. The constructor takes a snapshot of the device's primary locale, and the
 * language and country getters fall back to it until a value is saved. Writes use apply(), so
 * later reads see them at once while the disk write finishes in the background.
 */
package com.renvidex.android.baseball.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.renvidex.android.baseball.JDApplication

class BaseBallPreference(context: Context) {

    private val sharedPreferences: SharedPreferences
    private val lang: String
    private val country: String

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // API 24 added a locale list, and older versions expose only the single locale field, so
        // both branches read the primary locale.
        lang = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            context.resources.configuration.locale.language.toString()
        }
        country = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
    }

    /**
     * Passing null removes the key, so later getLocalLanguage() calls fall back to the locale
     * snapshot again.
     */
    fun setLocalLanguage(lang: String?) {
        sharedPreferences.edit().putString(PREF_LOCAL_LANGUAGE, lang).apply()
    }

    fun getLocalLanguage(): String {
        return sharedPreferences.getString(PREF_LOCAL_LANGUAGE, lang)?: lang
    }

    fun getLocalLanguage(default: String): String {
        return sharedPreferences.getString(PREF_LOCAL_LANGUAGE, default)?: default
    }

    fun setLocalCountry(country: String?) {
        sharedPreferences.edit().putString(PREF_LOCAL_COUNTRY, country).apply()
    }

    fun getLocalCountry(): String {
        return sharedPreferences.getString(PREF_LOCAL_COUNTRY, country)?: country
    }

    /**
     * Unlike getLocalCountry, this reads the application context's locale on every access rather
     * than the constructor snapshot, and it yields an empty string if the stored value is null.
     */
    val contry: String
        get() = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences.getString(
                PREF_LOCAL_COUNTRY,
                JDApplication.applicationContext().resources.configuration.locales[0].country
            )
        } else {
            sharedPreferences.getString(
                PREF_LOCAL_COUNTRY,
                JDApplication.applicationContext().resources.configuration.locale.country
            )
        }
            ?: ""

    fun setCashButton(enable: Boolean) {
        sharedPreferences.edit().putBoolean(PREF_SETTING_CASH_BUTTON, enable).apply()
    }

    /**
     * Defaults to true, so the cash button counts as enabled until it is switched off.
     */
    fun isCashButton(): Boolean {
        return sharedPreferences.getBoolean(PREF_SETTING_CASH_BUTTON, true)
    }

    companion object {
        private const val PREF_LOCAL_LANGUAGE = "local_language"
        private const val PREF_LOCAL_COUNTRY = "local_country"

        const val PREF_SETTING_CASH_BUTTON = "setting_cash_button" //캐시버튼
    }
}
