/*
 * Video network error with a code and message, defaulting to -1 and "Unknown Exception".
 */
package com.zenvitec.buzzad.benefit.presentation.video.exception

class VideoNetworkException(val errorCode: Int = -1, val errorMessage: String = "Unknown Exception") : Exception()
