package com.zenvitec.lib.endpoint

/**
 * Each constant is a key into ServerUrlSettings, which seeds a URL for every value; a new constant
 * needs a matching entry there.
 */
enum class ServerDomain {

    /**
     * Base server domain
     */
    BASE,

    /**
     * Inquiry server domain
     */
    INQUIRY,

    /**
     * Auth server domain
     */
    AUTH,

    /**
     * Lottery server domain
     */
    LOTTERY,

    /**
     * Point server
     */
    POINT,

    /**
     * Offerwall server
     */
    OFFERWALL,

    /**
     * Buzzscreen server domain
     */
    BUZZSCREEN_BASE,
}
