// Stand-in written for this project: the Naver login SDK's error codes (not served by any
// registry), those the stand-in reports.
package com.navercorp.nid.oauth

/** The last error of a Naver login call, as its code string. */
enum class NidOAuthErrorCode(val code: String) {
    NONE("none"),
    CLIENT_USER_CANCEL("user_cancel"),
    NO_TOKEN("no_token")
}
