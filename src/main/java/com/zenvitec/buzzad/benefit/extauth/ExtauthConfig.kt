/*
 * Holds the external-auth settings and creates them through a Builder that fills unset values with
 * app defaults. The title and description defaults are read from string resources when the Builder
 * is created. The icon and deeplink defaults are applied inside build.
 */
package com.zenvitec.buzzad.benefit.extauth

import android.content.Context

import com.zenvitec.buzzad.benefit.config.FeatureConfig

class ExtauthConfig(
    val publisherAppIcon: Int?,
    val comebackDeeplink: String,
    /**
     * Displaying on login screen if only single extauth provider is configured.
     */
    val loginTitle: String,
    /**
     * Displaying on login screen if only single extauth provider is configured.
     */
    val loginDescription: String
) : FeatureConfig {

    class Builder(private val context: Context) {
        private var appIcon: Int? = null
        private var comebackDeeplink: String? = null
        private var loginTitle: String = context.getString(R.string.bz_extauth_login_single_provider_title)
        private var loginDescription: String = context.getString(R.string.bz_extauth_login_single_provider_description)

        fun setAppIcon(publisherAppIcon: Int): Builder {
            appIcon = publisherAppIcon
            return this
        }

        fun setComebackDeeplink(comebackDeeplink: String): Builder {
            this.comebackDeeplink = comebackDeeplink
            return this
        }

        fun setLoginDescription(description: String): Builder {
            loginDescription = description
            return this
        }

        fun setLoginTitle(title: String): Builder {
            loginTitle = title
            return this
        }

        private fun applyDefaults() {
            if (appIcon == null) {
                appIcon = context.applicationInfo?.icon
            }
            if (comebackDeeplink == null) {
                comebackDeeplink = context.getString(R.string.extauth_deeplink_scheme) + "://" +
                    context.packageName + context.getString(R.string.extauth_deeplink_path)
            }
        }

        fun build(): ExtauthConfig {
            applyDefaults()
            return ExtauthConfig(
                publisherAppIcon = appIcon,
                comebackDeeplink = comebackDeeplink!!,
                loginTitle = loginTitle,
                loginDescription = loginDescription
            )
        }
    }
}
