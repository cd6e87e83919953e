package com.zenvitec.buzzad.benefit.presentation

/** An ad or article shown natively in one unit. */
abstract class NativeCampaign(val unitId: String)
