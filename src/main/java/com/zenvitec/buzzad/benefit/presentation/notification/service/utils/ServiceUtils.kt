/*
 * Reports whether the lock screen service or the pop service is active. isLockScreenServiceRunning
 * lists this app's running services and checks each class's ancestry by reflection.
 * isPopServiceRunning first confirms the pop classes can be loaded, then asks BuzzAdPop. Failures
 * become false rather than exceptions.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service.utils

import android.app.ActivityManager
import android.content.Context
import com.zenvitec.buzzad.benefit.pop.BuildConfig
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.lib.BuzzLog

object ServiceUtils {
    private const val tag: String = "ServiceUtils"

    /**
     * BPOP: BPOP 적용 유무 확인
     */
    private fun isPopIntegrated(): Boolean {
        // Loading both classes shows the pop module is present; any Throwable, such as
        // NoClassDefFoundError, gives false.
        return try {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzAdPop::class.java.name)
            true
        } catch (ignore: Throwable) {
            BuzzLog.d(tag, "Pop is not integrated.")
            false
        }
    }

    /**
     * 잠금 서비스 (Buzz locker service가 맞는지)
     */
    @Suppress("DEPRECATION")
    fun isLockScreenServiceRunning(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE requests every running service; only those from this package are kept.
        val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
        val services: MutableList<ActivityManager.RunningServiceInfo> =
            ArrayList()
        runningServices.forEach { info ->
            if (info.service.packageName == context.packageName) {
                services.add(info)
            }
        }
        for (serviceInfo in services) {
            val name = serviceInfo.service.className
            if (isLockerServiceClass(name)) {
                return true
            }
        }
        return false
    }

    /**
     * BPOP: BPOP 동작 중
     */
    fun isPopServiceRunning(context: Context): Boolean {
        return try {
            // The && short-circuits, so BuzzAdPop is reached only once isPopIntegrated returned
            // true.
            isPopIntegrated() && BuzzAdPop.isPopControlServiceRunning(context)
        } catch (ignore: Throwable) {
            BuzzLog.w(tag, ignore)
            false
        }
    }

    /**
     * Walks the superclass chain so subclasses match too; e.g. a class extending BuzzLockerService
     * matches on its second step. An unloadable name yields false.
     */
    private fun isLockerServiceClass(className: String): Boolean {
        return try {
            var clazz: Class<*>? = Class.forName(className)
            while (clazz != null) {
                if (clazz.name == "com.zenvitec.locker.BuzzLockerService") {
                    return true
                }
                clazz = clazz.superclass
            }
            false
        } catch (ignore: Throwable) {
            BuzzLog.d(tag, ignore)
            false
        }
    }
}
