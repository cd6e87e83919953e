package com.renvidex.android.baseball.model;

/**
 * Answer of the login and SNS join calls; only the code and message are read.
 */
public class LoginResponse extends CommonResponse {
}
