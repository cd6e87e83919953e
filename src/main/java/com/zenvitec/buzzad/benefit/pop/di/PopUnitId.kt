package com.zenvitec.buzzad.benefit.pop.di

import javax.inject.Qualifier

/** The unit id of the pop a component serves. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PopUnitId
