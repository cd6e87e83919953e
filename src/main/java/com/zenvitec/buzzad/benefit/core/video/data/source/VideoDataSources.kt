/*
 * Three memberless interfaces that the Retrofit sources and the repositories are typed against.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source

// Video creatives are not in this build (buzzvideo stays out); the base module names these
// sources in its bindings.
interface VideoDataSource

interface VideoPlayTimeDataSource

interface VideoPostbackDataSource
