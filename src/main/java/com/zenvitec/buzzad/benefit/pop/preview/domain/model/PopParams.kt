package com.zenvitec.buzzad.benefit.pop.preview.domain.model

import com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

/** What a pop is shown for: its entry point and the extra purpose it is shown with. */
data class PopParams(
    val entryPoint: EntryPoint?,
    val extraShowPopParam: ExtraShowPopParam? = null,
)
