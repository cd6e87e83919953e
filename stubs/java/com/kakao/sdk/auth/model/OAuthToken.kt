// Stand-in written for this project: the Kakao login SDK's token (not served by any registry),
// with only the members the app reads.
package com.kakao.sdk.auth.model

/** The token a Kakao login hands back. */
class OAuthToken(val accessToken: String)
