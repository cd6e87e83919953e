package com.zenvitec.buzzad.benefit.pop.preview.domain

/** The custom preview message's config and state. */
interface CustomPreviewMessageRepository
