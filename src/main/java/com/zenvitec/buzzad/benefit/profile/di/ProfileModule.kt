/*
 * Hand-written factory that wires the profile feature. Each provide method builds a fresh object
 * on every call, with no caching, and builds dependencies by calling sibling provide methods. The
 * submit use case gets a validation service bounded by the module's birth-year limits and a
 * repository bound to the given context. The event tracker gets unitId. Both profile-view-closed
 * use cases share the RxBus object, so one can observe what the other publishes.
 */
package com.zenvitec.buzzad.benefit.profile.di

import android.content.Context

import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker
import com.zenvitec.buzzad.benefit.profile.data.repository.ProfileRepositoryImpl
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService
import com.zenvitec.buzzad.benefit.profile.domain.service.impl.ProfileValidationServiceImpl
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase
import com.zenvitec.lib.rxbus.RxBus

class ProfileModule(
    private val context: Context,
    private val unitId: String,
) {
    fun provideSubmitProfileInformationUsecase(): SubmitProfileInformationUsecase {
        return SubmitProfileInformationUsecase(provideProfileValidationService(), provideProfileRepository())
    }

    fun provideProfileEventTracker(): ProfileEventTracker {
        return ProfileEventTracker(unitId)
    }

    fun provideMinBirthYear(): Int {
        return MIN_BIRTH_YEAR
    }

    fun provideMaxBirthYear(): Int {
        return MAX_BIRTH_YEAR
    }

    fun provideProfileValidationService(): ProfileValidationService {
        // Both limits are passed through unchanged, and the service treats them as inclusive
        // bounds.
        return ProfileValidationServiceImpl(provideMinBirthYear(), provideMaxBirthYear())
    }

    fun provideProfileRepository(): ProfileRepository {
        return ProfileRepositoryImpl(context)
    }

    fun provideRxBus(): RxBus {
        return RxBus
    }

    fun provideGetProfileViewClosedObservableUsecase(): GetProfileViewClosedObservableUsecase {
        return GetProfileViewClosedObservableUsecase(provideRxBus())
    }

    fun provideSetProfileViewClosedUsecase(): SetProfileViewClosedUsecase {
        return SetProfileViewClosedUsecase(provideRxBus())
    }
}
