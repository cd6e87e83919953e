package com.zenvitec.buzzad.benefit.pop.preview.data

/** The custom preview message's state. */
interface CustomPreviewMessageStateDataSource
