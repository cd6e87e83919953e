/*
 * Reads the device's advertising ID and limit-ad-tracking flag by binding to the Google Play
 * services identifier service and sending raw binder transactions. requestAdvertisingInfo binds
 * with an AdvertisingConnection and blocks on its binder getter until the service connects. It
 * then wraps the binder in AdvertisingInterface for the two reads and unbinds in a finally block.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingInfoManager {
    private const val NAME: String = "AdvertisingInfoManager"

    class AdInfo(
        val id: String,
        val isLimitAdTrackingEnabled: Boolean
    )

    /**
     * Throws on the main thread, when the Play Store package lookup fails, or when binding is
     * refused. Otherwise it returns both values, with an empty id if the id read failed.
     */
    @Throws(Exception::class)
    fun requestAdvertisingInfo(context: Context): AdInfo {
        /**
         * The binder getter blocks in queue.take() until onServiceConnected runs. Android delivers
         * that callback on the main thread, so waiting there would never end.
         */
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot be called from the main thread")
        }

        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: Exception) {
            throw	e
        }

        val connection = AdvertisingConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")

        /**
         * Binding goes through the application context. A refused bind throws before the try, so
         * no unbind is attempted for it.
         */
        if (!context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw IOException("Google Play connection failed")
        }

        try {
            val ai = AdvertisingInterface(connection.binder)
            return AdInfo(
                id = ai.id,
                isLimitAdTrackingEnabled = ai.isLimitAdTrackingEnabled(true)
            )
        } finally {
            context.applicationContext.unbindService(connection)
        }
    }

    internal class AdvertisingConnection : ServiceConnection {
        /**
         * Set on the first binder read. A second read throws IllegalStateException, because the
         * one-slot queue only ever receives the single binder.
         */
        private var retrieved: Boolean = false
        private var queue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue(1)
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            try {
                this.queue.put(service)
            } catch (e: InterruptedException) {
                LogTracer.e(TAG = NAME) { "AdvertisingConnection -> onServiceConnected -> InterruptedException:${e.message}" }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}

        val binder: IBinder
            get() = if (retrieved) {
                throw IllegalStateException()
            } else {
                retrieved = true
                queue.take()
            }
    }

    private class AdvertisingInterface(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return binder
        }

        @get:Throws(RemoteException::class)
        val id: String
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                var id = ""

                // Any failure during this transaction, including a remote exception, yields an
                // empty id instead of throwing. A null string reply also becomes empty.
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    this.binder.transact(1, data, reply, 0)
                    reply.readException()
                    id = reply.readString().orEmpty()
                } catch (e: Exception) {
                    return ""
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return id
            }

        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(preferRPC: Boolean): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            // Unlike the id getter, exceptions here propagate to requestAdvertisingInfo. The flag
            // argument is written as 1 or 0, and any nonzero reply int means true.
            return try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                data.writeInt(if (preferRPC) 1 else 0)
                this.binder.transact(2, data, reply, 0)
                reply.readException()
                reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

    }
}
