package com.zenvitec.buzzad.benefit.pop.preview.data.source.remote

/** The Retrofit service of the custom preview message (PopModule creates it). */
interface CustomPreviewMessageHttpClient
