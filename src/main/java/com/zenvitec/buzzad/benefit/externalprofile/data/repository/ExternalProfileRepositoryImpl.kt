/*
 * Repository that fetches a data-layer ExternalProfile from the injected data source and converts
 * it into the domain ExternalProfile, which has the same fields. getExternalProfile passes the
 * unit id straight through. mapToDomainSingle adds the conversion to the returned Single, so it
 * runs only when the source emits, and source errors reach the caller unchanged.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.repository

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.Single
import javax.inject.Inject

class ExternalProfileRepositoryImpl @Inject constructor(
    private val source: ExternalProfileDataSource
) : ExternalProfileRepository {

    /**
     * Uses the fully qualified domain type because both model classes are named ExternalProfile.
     * Fields are copied one to one, and extra is passed as the same JsonElement reference.
     */
    private fun toDomainProfile(externalProfile: ExternalProfile) =
        com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile(
            externalId = externalProfile.externalId,
            appKey = externalProfile.appKey,
            extra = externalProfile.extra
        )

    private fun mapToDomainSingle(
        externalProfile: Single<ExternalProfile>
    ): Single<com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile> {
        // Single.map skips this lambda when the source fails, so an error is delivered as is.
        return externalProfile.map {
            toDomainProfile(it)
        }
    }

    override fun getExternalProfile(
        unitId: String
    ): Single<com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile> {
        return mapToDomainSingle(source.getExternalProfile(unitId))
    }
}
