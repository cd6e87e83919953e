/*
 * Collects request parameters in insertion order, keyed by each Key's paramName; add without a
 * value fills it from defaultValue. compact drops null and empty values, and build returns a new
 * map of what is left. build on its own drops nulls but keeps empty strings.
 */
package com.zenvitec.buzzad.benefit.core.network

import android.content.Context
import android.os.Build
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import java.util.Locale
import java.util.TimeZone

/**
 * The query of an ad or article request. A key added without a value takes the device's or the
 * app's own value.
 */
class ParamsBuilder(private val context: Context) {

    enum class Key(val paramName: String) {
        Anonymous("anonymous"),
        AppId("app_id"),
        UnitId("unit_id"),
        Size("size"),
        Types("types"),
        PlaceType("place_type"),
        OsVersion("os_version"),
        UserAgent("user_agent"),
        SdkVersion("sdk_version"),
        AppVersionCode("app_version_code"),
        AppVersionName("app_version_name"),
        Locale("locale"),
        TimeZone("timezone"),
        DeviceName("device_name"),
        Categories("categories"),
        RevenueTypes("revenue_types"),
        UserId("user_id"),
        BirthYear("birth_year"),
        Gender("gender"),
        Ifa("ifa"),
        QueryKey("query_key")
    }

    /**
     * A LinkedHashMap keeps a key at the position of its first add; adding the key again only
     * replaces its value.
     */
    private val params = LinkedHashMap<String, String?>()

    fun add(key: Key, value: String?): ParamsBuilder {
        // Null values are stored too and removed only by compact or build.
        params[key.paramName] = value
        return this
    }

    fun add(key: Key): ParamsBuilder {
        return add(key, defaultValue(key))
    }

    fun categories(categories: String?): ParamsBuilder = add(Key.Categories, categories)

    fun queryKey(queryKey: String?): ParamsBuilder = add(Key.QueryKey, queryKey)

    fun userProfile(userProfile: UserProfile?): ParamsBuilder {
        if (userProfile != null) {
            add(Key.UserId, userProfile.userId)
            add(Key.Ifa, userProfile.adId)
            // A birth year of 0 or less is left out entirely.
            if (userProfile.birthYear > 0) add(Key.BirthYear, userProfile.birthYear.toString())
            add(Key.Gender, userProfile.gender?.name)
        }
        return this
    }

    /** Drops the keys that have no value. */
    fun compact(): ParamsBuilder {
        params.values.removeAll { it.isNullOrEmpty() }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Map<String, String> = LinkedHashMap(params.filterValues { it != null } as Map<String, String>)

    private fun defaultValue(key: Key): String? {
        // If the package lookup fails, the app version keys default to null and drop out later.
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        // Only the eight keys below have defaults; any other key added without a value stays null,
        // so add(Key.UserId) alone sends no user_id.
        return when (key) {
            Key.OsVersion -> Build.VERSION.SDK_INT.toString()
            // System.getProperty returns null when http.agent is unset, and the key then drops
            // out.
            Key.UserAgent -> System.getProperty("http.agent")
            Key.SdkVersion -> SDK_VERSION_CODE.toString()
            Key.AppVersionCode -> packageInfo?.versionCode?.toString()
            Key.AppVersionName -> packageInfo?.versionName
            Key.Locale -> Locale.getDefault().toString()
            Key.TimeZone -> TimeZone.getDefault().id
            Key.DeviceName -> Build.MODEL
            else -> null
        }
    }

    companion object {
        /**
         * Sent as sdk_version when Key.SdkVersion is added without a value.
         */
        const val SDK_VERSION_CODE = 40606
    }
}
