/*
 * State source over the injected DataStore, constructor-injected by Dagger and with no members of
 * its own.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageStateDataSource
import javax.inject.Inject

class CustomPreviewMessageStateLocalDataSource @Inject constructor(
    private val store: DataStore,
) : CustomPreviewMessageStateDataSource
