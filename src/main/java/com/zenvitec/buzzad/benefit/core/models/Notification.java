/*
 * Only holds the Importance enum; the class itself has no state.
 */
package com.zenvitec.buzzad.benefit.core.models;

/** What a notification of the SDK is posted with. */
public class Notification {
    /** The importance of the channel a notification goes to. */
    public enum Importance {
        LOW, DEFAULT, HIGH
    }
}
