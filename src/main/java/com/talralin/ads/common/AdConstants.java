/*
 * Holds enums shared by the library and adapters, here the banner size.
 */
package com.talralin.ads.common;

/**
 * Values shared by the library and its network adapters.
 */
public class AdConstants {

    /** The banner sizes a banner adapter can be asked for. */
    public enum BANNER_AD_SIZE {
        BANNER_320x50
    }
}
