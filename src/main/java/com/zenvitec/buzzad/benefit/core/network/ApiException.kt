/*
 * The exception carries its ErrorType. With no message given, the message is the type's name, for
 * example SERVER_ERROR.
 */
package com.zenvitec.buzzad.benefit.core.network

/**
 * A failed call to the ad server, by kind.
 */
class ApiException(val errorType: ErrorType, message: String? = null) :
    Exception(message ?: errorType.name) {

    enum class ErrorType {
        SERVER_ERROR,
        NETWORK_ERROR,
        WAITING_FOR_RESPONSE,
        EMPTY_RESPONSE,
        ALREADY_REWARDED
    }
}
