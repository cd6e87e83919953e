/*
 * Two top-level constants: the oldest and the youngest birth year.
 */
package com.zenvitec.buzzad.benefit.profile.di

/** The birth years the profile form offers and the validation accepts. */
const val MIN_BIRTH_YEAR = 1920
const val MAX_BIRTH_YEAR = 2005
