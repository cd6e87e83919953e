/*
 * Stores, reads and clears the outside account id, which may read as null.
 */
package com.zenvitec.buzzad.benefit.extauth.data

interface ExternalAuthAccountIdDatasource {
    fun loadAccountId(): String?
    fun resetAccountId()
    fun saveAccountId(accountId: String)
}
