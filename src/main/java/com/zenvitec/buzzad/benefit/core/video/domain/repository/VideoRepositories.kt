/*
 * Memberless repository interfaces that the data layer implements.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.repository

interface VideoRepository

interface VideoPlayTimeRepository

interface VideoPostbackRepository
