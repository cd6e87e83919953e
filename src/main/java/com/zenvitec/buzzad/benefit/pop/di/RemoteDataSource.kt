package com.zenvitec.buzzad.benefit.pop.di

import javax.inject.Qualifier

/** The remote one of two bindings of the same data-source type. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteDataSource
