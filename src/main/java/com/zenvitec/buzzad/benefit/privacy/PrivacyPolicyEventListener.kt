/*
 * Receives the new consent state whenever it is updated.
 */
package com.zenvitec.buzzad.benefit.privacy

interface PrivacyPolicyEventListener {
    fun onPrivacyPolicyUpdated(accepted: Boolean)
}
