/*
 * Holds the common API fields code, message and result, mapped from JSON by Gson @SerializedName.
 * It also offers checks that compare code against fixed status strings.
 */
package com.renvidex.android.baseball.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaseModel {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public String result;
    
    /**
     * These status codes are per-instance fields, not static constants.
     */
    private String CODE_SUCCESS = "00";				// 성공
    private String CODE_FAIL = "01";	// 실패
    private String CODE_BLOCK_USER = "04";	// 이용정지 계정
    private String CODE_NOT_EMAIL_AUTH = "05";	// 이메일 미인증 계정

    /**
     * API 응답이 성공인지 실패인지 여부 
     * @return true:성공, false:실패
     */
    public boolean isSuccess() {
        // The code must be non-empty and match ignoring case. For example, "00" makes isSuccess
        // true, "04" makes isBlock true, and a null code makes all three checks false.
        if (TextUtils.isEmpty(code) == false && CODE_SUCCESS.equalsIgnoreCase(code)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBlock() {
        if (TextUtils.isEmpty(code) == false && CODE_BLOCK_USER.equalsIgnoreCase(code)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNotEmailAuth() {
        if (TextUtils.isEmpty(code) == false && CODE_NOT_EMAIL_AUTH.equalsIgnoreCase(code)) {
            return true;
        } else {
            return false;
        }
    }
}
