package com.renvidex.android.baseball.login

/**
 * One-letter codes that identify the login type. The empty string stands for a non-member.
 */
interface LoginConstants {
    companion object {
        // 비회원
        const val LOGIN_TYPE_NOT_USER = ""
        // 이메일 회원
        const val LOGIN_TYPE_EMAIL = "B"
        // 구글 로그인
        const val LOGIN_TYPE_GOOGLE = "G"
        // 페이스북 로그인
        const val LOGIN_TYPE_FACEBOOK = "F"
        // 카카오톡 로그인
        const val LOGIN_TYPE_KAKAOTALK = "K"
        // 네이버 로그인
        const val LOGIN_TYPE_NAVER = "N"
    }
}
