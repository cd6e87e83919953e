package com.zenvitec.buzzad.benefit.di

import javax.inject.Scope

/** One instance per SDK component (per app id). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzAdBenefitScope
