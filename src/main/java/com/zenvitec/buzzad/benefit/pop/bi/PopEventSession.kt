/*
 * Parcelable wrapper around a pop session id, randomly generated unless one is passed in.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.os.ParcelUuid
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class PopEventSession(
    val popSessionId: ParcelUuid = ParcelUuid(UUID.randomUUID())
) : Parcelable
