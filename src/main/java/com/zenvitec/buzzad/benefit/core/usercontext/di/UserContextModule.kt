/*
 * Hands out the three point-info use cases, each as a new instance per call. All of them use the
 * same injected DataStore, so a value set through one is read and cleared by the others.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.di

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase
import javax.inject.Inject

class UserContextModule @Inject constructor(private val dataStore: DataStore) {
    fun provideGetPointInfoUsecase() = GetUserContextUsecase(dataStore)
    fun provideSetPointInfoUsecase() = SetPointInfoUsecase(dataStore)
    fun provideClearUserContextUsecase() = ClearUserContextUsecase(dataStore)
}
