package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import java.io.Serializable

/**
 * What the point sheet shows above the balance; null fields take the sheet's own texts.
 */
class BridgePointConfig(val title: String? = null, val description: String? = null) : Serializable
