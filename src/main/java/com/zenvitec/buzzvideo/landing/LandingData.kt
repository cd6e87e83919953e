/*
 * Wraps the BuzzVideoComponent that LandingManager registers in Injections under a landing key.
 */
package com.zenvitec.buzzvideo.landing

import com.zenvitec.buzzvideo.di.BuzzVideoComponent

data class LandingData(
    val buzzVideoComponent: BuzzVideoComponent
)
