/*
 * Reports whether each ad network's mediation module and vendor SDK are present and usable on the
 * running Android version. A companion set, built once per process from Build.VERSION.SDK_INT,
 * lists the network keys allowed on this OS level. Each has…Integrated method first checks that
 * set, then loads the mediation BuildConfig class and one SDK class by name. Any load failure is
 * caught, logged at debug level and reported as false, so callers never see the exception.
 */
package com.zenvitec.adnadloader

import android.os.Build

import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAdCustomLayout
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.kakao.adfit.ads.ba.BannerAdView
import com.kakao.adfit.ads.na.AdFitNativeAdView
import com.outbrain.OBSDK.Outbrain

/**
 * Check if the sdk is integrated and return availability.
 */
class SdkIntegrationChecker {

    /**
     * Keys shared by the OS gate below and the log messages; the strings are compared as stored,
     * so changing one changes what the set holds.
     */
    companion object {
        const val OUTBRAIN_NATIVE = "OUTBRAIN"
        const val IGAWORKS_NATIVE_BANNER = "IGAW_NATIVE"
        const val IGAWORKS_BANNER = "IGAW_BANNER"
        const val ADFIT_BANNER = "ADFIT"
        const val ADFIT_NATIVE = "ADFIT_NATIVE"
        const val FIVE_BANNER = "FIVE"

        // SDKs that can be used on the current OS version.
        val POSSIBLE_SDK_FOR_BUILD_VERSION: Set<String> = mutableSetOf<String>()
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    add(ADFIT_NATIVE)
                    add(ADFIT_BANNER)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    add(OUTBRAIN_NATIVE)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    add(FIVE_BANNER)
                }

                // The IGAW keys are added with no version check, so they are present on every OS
                // level.
                add(IGAWORKS_NATIVE_BANNER)
                add(IGAWORKS_BANNER)
            }
    }

    fun hasOutbrainIntegrated(): Boolean {
        // Taking ::class.java of a class that is absent from the classpath fails with a
        // NoClassDefFoundError, which is an Error and not an Exception; that is why the catch
        // below is on Throwable.
        return try {
            val buildConfigClass = com.zenvitec.mediation.outbrain.BuildConfig::class.java
            val libClass = Outbrain::class.java

            // The OS gate is checked before any class loading, so on an unsupported version the
            // result is false with nothing logged.
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(OUTBRAIN_NATIVE)) {
                // The mediation module's BuildConfig is loaded first and the vendor class second;
                // both must load for the result to be true.
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "OUTBRAIN is not integrated.")
            false
        }
    }

    fun hasAdFitIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.adfit.BuildConfig::class.java
            val libClass = AdFitNativeAdView::class.java

            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_NATIVE)) {
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "ADFIT_NATIVE is not integrated.")
            false
        }
    }

    fun hasAdFitBannerIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.adfit.BuildConfig::class.java
            val libClass = BannerAdView::class.java

            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_NATIVE)) {
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "ADFIT is not integrated.")
            false
        }
    }

    fun hasIgaworksNativeIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java
            val libClass = AdPopcornSSPNativeAd::class.java

            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_NATIVE_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "IGAW_NATIVE is not integrated.")
            false
        }
    }

    fun hasIgaworksBannerIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java
            val libClass = AdPopcornSSPBannerAd::class.java

            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "IGAW_BANNER is not integrated.")
            false
        }
    }

    fun hasFiveBannerIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.five.BuildConfig::class.java
            val libClass = FiveAdCustomLayout::class.java

            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(FIVE_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(libClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "FIVE is not integrated.")
            false
        }
    }
}
