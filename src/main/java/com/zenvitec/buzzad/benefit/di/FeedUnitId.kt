package com.zenvitec.buzzad.benefit.di

import javax.inject.Qualifier

/** The unit id of the feed a component serves. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedUnitId
