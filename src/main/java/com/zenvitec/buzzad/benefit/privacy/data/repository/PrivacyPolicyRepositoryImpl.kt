/*
 * Passes both calls straight to the data source, with no caching or mapping, so the stored value
 * and its default decide the answer.
 */
package com.zenvitec.buzzad.benefit.privacy.data.repository

import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyDataSource
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository
import javax.inject.Inject

class PrivacyPolicyRepositoryImpl @Inject constructor(
    private val dataSource: PrivacyPolicyDataSource
) : PrivacyPolicyRepository {
    override fun isAccepted() = dataSource.isAccepted()

    override fun updateAcceptedStatus(accepted: Boolean) = dataSource.updateAcceptedStatus(accepted)
}
