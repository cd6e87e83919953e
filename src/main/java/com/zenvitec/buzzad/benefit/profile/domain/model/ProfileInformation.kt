/*
 * Raw profile input, where gender is a name to match against UserProfile.Gender constants.
 */
package com.zenvitec.buzzad.benefit.profile.domain.model

data class ProfileInformation(
    val birthYear: Int,
    val gender: String,
)
