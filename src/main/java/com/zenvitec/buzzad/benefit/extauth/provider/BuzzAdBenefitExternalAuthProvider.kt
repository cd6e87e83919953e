/*
 * Each entry carries the lowercase name string used for that provider.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

/** The outside point accounts the SDK knows, by the id their provider answers with. */
enum class BuzzAdBenefitExternalAuthProvider(val providerName: String) {
    NAVERPAY("naverpay"),
}
