package com.zenrovel.sdk.cashbutton.core.common

/**
 * Whether a tutorial is on screen now; other guides wait while it is.
 */
internal object TutorialHelper {
    var hasTutorial: Boolean = false
}
