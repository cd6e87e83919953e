package com.zenvitec.buzzad.benefit.pop.preview.domain

import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import javax.inject.Inject

/** The pop unit's custom preview message (held by ShowPopUseCase). */
class CustomPreviewMessageUseCase @Inject constructor(
    @PopUnitId private val string: String,
    private val repository: CustomPreviewMessageRepository,
)
