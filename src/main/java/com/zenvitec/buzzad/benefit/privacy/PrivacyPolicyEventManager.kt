/*
 * Keeps listeners in a LinkedHashSet, so they are called in registration order and a listener
 * added twice is called once.
 */
package com.zenvitec.buzzad.benefit.privacy

import javax.inject.Inject

/** Tells the registered listeners when the user accepts or revokes the privacy policy. */
class PrivacyPolicyEventManager @Inject constructor() {
    private val listeners = LinkedHashSet<PrivacyPolicyEventListener>()

    fun registerPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.add(listener)
    }

    fun unregisterPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.remove(listener)
    }

    fun sendPrivacyPolicyUpdatedEvent(accepted: Boolean) {
        // Iterates over a copy, so a listener may unregister itself during the callback.
        listeners.toList().forEach { it.onPrivacyPolicyUpdated(accepted) }
    }
}
