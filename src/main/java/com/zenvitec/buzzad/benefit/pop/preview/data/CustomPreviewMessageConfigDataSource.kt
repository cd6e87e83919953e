package com.zenvitec.buzzad.benefit.pop.preview.data

/** A source of the custom preview message's config (local or remote). */
interface CustomPreviewMessageConfigDataSource
