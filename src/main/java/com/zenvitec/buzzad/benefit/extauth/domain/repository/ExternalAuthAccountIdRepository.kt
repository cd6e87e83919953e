/*
 * Persists the external account id; the view manager treats an empty id as signed out.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.repository

interface ExternalAuthAccountIdRepository {
    fun loadAccountId(): String
    fun resetAccountId()
    fun saveAccountId(accountId: String)
}
