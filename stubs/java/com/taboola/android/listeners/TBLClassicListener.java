// Stand-in written for this project: the Taboola SDK's unit listener (not served by any
// registry); the app subclasses it without overriding anything.
package com.taboola.android.listeners;

/** Hears whether a unit got its content. */
public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() { }

    public void onAdReceiveFail(String error) { }
}
