/*
 * Gets, sets and clears one string under a single key in the DataStore.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

import com.zenvitec.buzzad.benefit.core.io.DataStore

private const val KEY_POINT_INFO = "com.zenvitec.buzzad.benefit.usercontext.KEY_POINT_INFO"

/** The point information the publisher gave for the user (e.g. the name of its point). */
class GetUserContextUsecase(private val dataStore: DataStore) {
    fun getPointInfo(): String? = dataStore.get(KEY_POINT_INFO, String::class.java)
}

class SetPointInfoUsecase(private val dataStore: DataStore) {
    fun execute(pointInfo: String?) {
        // With PreferenceStore, null deletes the key, so a later getPointInfo returns null just as
        // it does after a clear.
        dataStore.set(KEY_POINT_INFO, pointInfo)
    }
}

class ClearUserContextUsecase(private val dataStore: DataStore) {
    fun execute() {
        dataStore.delete(KEY_POINT_INFO)
    }
}
