/*
 * Sends one HTTPS request on a background AsyncTask and turns the outcome into a typed success or
 * failure callback. The constructor checks the URL scheme and fixes the final URL: for GET and
 * DELETE the body map becomes a query string, while for POST and PUT it is sent as a JSON body
 * when the connection is opened. execute stores the callback and queues a RequestTask. The task's
 * doInBackground reads the whole response or turns an exception into a result with code 0, and
 * onPostExecute routes on the status code to handlers that update the SDK's inspection status,
 * log, invoke the callback and, for some codes, notify Flower. The callback set by execute is the
 * only mutable field, and the handlers read it on the main thread after the background work ends.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.os.AsyncTask
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.urlEncode
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import org.json.JSONObject

/**
 * T must extend EnvelopeSuccess and is built by reflection from responseClass on a 2xx reply, so
 * it needs an accessible no-argument constructor; reqHeader and reqBody may be null.
 */
internal class EnvelopeTask<T : EnvelopeSuccess>(
    private val reqType: Envelope.MethodType,
    private val reqUrl: String,
    private val reqHeader: HashMap<String, String>? = null,
    private val reqBody: HashMap<String, Any>? = null,
    private val responseClass: Class<T>
) {
    /**
     * Sent as the Content-type request property for every method, not only those with a body.
     */
    private val contentTypeValue: String
    /**
     * Fixed at construction, so for GET and DELETE the query reflects reqBody as it was when the
     * object was created.
     */
    private val requestURL: URL
    /**
     * Stays null until execute is called; the handlers use safe calls, so results are dropped
     * silently when no callback was given.
     */
    private var envelopeCallback: IEnvelopeCallback<T>? = null

    init {
        // Case-sensitive prefix check; a URL with any other scheme makes the constructor throw a
        // plain Exception, which the caller must catch. It also makes the HttpsURLConnection cast
        // in makeURLConnection hold.
        if (reqUrl.startsWith("https")== false) throw Exception("support only https protocol")
        contentTypeValue = "application/json; charset=utf-8"
        requestURL = when (reqType) {
            Envelope.MethodType.POST,
            Envelope.MethodType.PUT -> {
                URL(reqUrl)
            }
            Envelope.MethodType.GET,
            Envelope.MethodType.DELETE -> {
                // For example, a reqBody of {"page": 2} turns the URL into reqUrl + "?page=2";
                // HashMap iteration order is unspecified, so with several keys the parameter order
                // is not fixed.
                val paramString = makeQueryBodyString()
                // A null or empty body, or a failure while encoding, gives an empty string, and
                // then no "?" is appended.
                if (paramString.isNotEmpty()) URL(reqUrl + "?" + paramString)
                else URL(reqUrl)
            }
        }
    }

    /**
     * Each call replaces the stored callback and starts a new RequestTask on SERIAL_EXECUTOR, so
     * tasks run one at a time in submission order across the process. If scheduling throws, the
     * message is saved to PrefRepository.Platform.innerCrashLog and logged, and the callback is
     * never invoked.
     */
    fun execute(callback: IEnvelopeCallback<T>? = null) {
        envelopeCallback = callback
        try {
            RequestTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        } catch (e: Exception) {
            PrefRepository.Platform.innerCrashLog = e.message.toString()
            LogTracer.e { "EnvelopeTask -> execute -> executeOnExecutor { ${e.message}" }
        }
    }

    // ========== Handler ========== //
    private fun onHandleResponse(response: T) {
        this.envelopeCallback?.onSuccess(response)
    }
    private fun onHandleFailure(failure: EnvelopeFailure) {
        this.envelopeCallback?.onFailure(failure)
    }

    // ========== Utility ========== //
    private fun headerValue(repHeader: Map<String?, List<String?>?>?, keyName: String) : String? = repHeader?.get(keyName)?.get(0)
    /**
     * Joins url-encoded key=value pairs with "&", using value.toString() for each value; any
     * exception discards the partial result and returns "", so the request goes out without a
     * query.
     */
    private fun makeQueryBodyString(): String = if (reqBody == null) "" else try {
        val result = StringBuilder()
        reqBody.forEach { (key, value) ->
            if (result.isNotEmpty()) result.append("&")

            result.append(key.urlEncode())
            result.append("=")
            result.append(value.toString().urlEncode())
        }
        result.toString()
    } catch (e: Exception) { "" }
    /**
     * Returns "{}" for a null body, so the string is never empty and a body is written for every
     * POST and PUT.
     */
    private fun makeJSONBodyString(): String {
        if (reqBody == null) return "{}"
        val result = JSONObject()

        reqBody.forEach { (key, value) ->
            result.put(key, value)
        }

        return result.toString()
    }

    /**
     * Opens and configures the connection; for POST and PUT it also writes the body, which means
     * the request is sent from here. Any exception is logged and turns into a null return, which
     * doInBackground reports as a failure.
     */
    private fun makeURLConnection(): HttpsURLConnection? {
        var connection: HttpsURLConnection?
        try {
            connection = this.requestURL.openConnection() as HttpsURLConnection
            connection.useCaches = false
            // Both the connect and read timeouts are 30 seconds, in milliseconds; a read timeout
            // surfaces as SocketTimeoutException in doInBackground.
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.requestMethod = reqType.value

            // Caller headers are applied first, so a caller entry keyed "Content-type" is replaced
            // by the fixed value set below.
            this.reqHeader?.forEach { (key, value) ->
                connection?.setRequestProperty(key, value)
            }

            when (reqType) {
                Envelope.MethodType.POST,
                Envelope.MethodType.PUT -> {
                    // doOutput must be true before outputStream is requested, and the body has to
                    // be written before doInBackground reads responseCode.
                    connection.setRequestProperty("Content-type", this.contentTypeValue)
                    connection.doInput = true
                    connection.doOutput = true
                    val strBody = this.makeJSONBodyString()
                    if (strBody.isNotEmpty()) {
                        // OutputStreamWriter is created without a charset, so it encodes with the
                        // platform default charset.
                        val wr = OutputStreamWriter(connection.outputStream)
                        wr.write(strBody)
                        wr.flush()
                        wr.close()
                    }
                }
                Envelope.MethodType.GET,
                Envelope.MethodType.DELETE -> {
                    connection.setRequestProperty("Content-type", this.contentTypeValue)
                    connection.doInput = true
                }
            }
        } catch (e: Exception) {
            connection = null
            LogTracer.e { "makeURLConnection -> Exception : ${e.message}" }
        }
        return connection
    }

    // ========== InnerModel ========== //
    inner class RequestTask : AsyncTask<Void, Void, RequestTask.TaskResult>() {
        /**
         * The defaults matter: a result built for a failure keeps responseCode 0 and an empty
         * body, which onPostExecute routes to processFailure.
         */
        inner class TaskResult {
            var responseCode: Int = 0
            var responseBody: String = ""
            var responseHeaders: Map<String, MutableList<String?>?>? = null
            var failureType: Envelope.FailureType = Envelope.FailureType.ERROR
            var failureMessage: String? = null
        }

        override fun doInBackground(vararg params: Void?): TaskResult {

            val connection = makeURLConnection()
                ?: return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:unknown: connection is null"
                }

            try {
                // Reading responseCode completes the exchange for GET and DELETE and can throw,
                // which lands in the catch blocks below.
                val responseCode = connection.responseCode
                val isSuccess = responseCode in 200..299
                // Non-2xx replies are read from errorStream; it is null when the server sent no
                // body, so an empty stream stands in and the body becomes "".
                val reader = if (isSuccess) BufferedReader(InputStreamReader(connection.inputStream))
                else BufferedReader(InputStreamReader(connection.errorStream ?: "".byteInputStream()))

                // readLine drops line terminators, so a body of three lines "{", "\"a\":1", "}" is
                // stored as {"a":1}; JSON still parses, but line breaks are lost.
                val responseBody = StringBuffer()
                var inputLine: String?
                while (reader.readLine().apply {
                        inputLine = this
                    } != null) {
                    responseBody.append(inputLine)
                }
                reader.close()

                return TaskResult().apply {
                    this.responseCode = responseCode
                    this.responseBody = responseBody.toString()
                    this.responseHeaders = connection.headerFields
                }
            } catch (e: SSLHandshakeException) {
                return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:ssl-handshake: ${e.message}"
                }
            } catch (e: MalformedURLException) {
                return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:malformed-url: ${e.message}"
                }
            } catch (e: SocketTimeoutException) {
                return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:socket-timeout: ${e.message}"
                }
            } catch (e: IOException) {
                return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:io: ${e.message}"
                }
            } catch (e: Exception) {
                return TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:unknown: ${e.message}"
                }
            } finally {
                // Runs on every path out of the try block, after the result object is built and
                // the body has been fully read.
                connection.disconnect()
            }
        }

        /**
         * Runs on the main thread. Every failure from doInBackground has code 0, so it falls
         * through to processFailure with an empty body and gives an ERROR failure with code 0 and
         * an empty reason.
         */
        override fun onPostExecute(result: TaskResult) {
            when (result.responseCode) {
                in 200..299 -> processSuccess(result)
                401 -> processUnAuthenticated(result)
                403 -> processForbidden(result)
                // Both 503 and 504 are handled as an inspection period rather than a plain error.
                503,504 -> processInspection(result)
                else -> processFailure(result)
            }
        }

        /**
         * Returns null for a body that is not a JSON object, so the 401 and 403 handlers fall back
         * to an empty message.
         */
        private fun parseJSONError(responseBody: String): JSONObject? {
            return try {
                JSONObject(responseBody)
            } catch (e: Exception) {
                LogTracer.e { "EnvelopeTask -> parseJSONError { exception: ${e.message} }" }
                null
            }
        }

        /**
         * Clears the inspection status before parsing. For example, a 200 whose body setProperty
         * rejects is logged and reported as an ERROR failure with code 200 and an empty reason.
         */
        private fun processSuccess(task: TaskResult) {
            ZenrovelSDK.updateInspectingStatus(false, null)

            var isParseOkay = false
            // A fresh instance is made per response, and setProperty fills it from the raw status
            // code and body.
            val response = this@EnvelopeTask.responseClass.newInstance()
            try {
                response.setProperty(task.responseCode, task.responseBody)
                isParseOkay = true
            } catch (e: Exception) {
                logException(task.responseCode, task.responseBody, e)
            }

            when {
                isParseOkay -> {
                    this@EnvelopeTask.logSuccess(task.responseCode, task.responseBody)
                    this@EnvelopeTask.onHandleResponse(response)
                }
                !isParseOkay -> {
                    this@EnvelopeTask.logFailure(task.responseCode, task.responseBody)
                    this@EnvelopeTask.onHandleFailure(
                        failure = EnvelopeFailure(
                            type = Envelope.FailureType.ERROR,
                            code = task.responseCode,
                            reason = ""
                        )
                    )
                }
            }
        }

        /**
         * The callback receives the UNAUTHENTICATED failure before Flower.unauthorized is called.
         */
        private fun processUnAuthenticated(task: TaskResult) {
            ZenrovelSDK.updateInspectingStatus(false, null)
            this@EnvelopeTask.logFailure(task.responseCode, task.responseBody)
            val errorResponse = parseJSONError(task.responseBody)
            this@EnvelopeTask.onHandleFailure(
                failure = EnvelopeFailure(
                    type = Envelope.FailureType.UNAUTHENTICATED,
                    message = errorResponse?.toStringValue("message") ?: "",
                    code = task.responseCode,
                    reason = "envelope-failure:unauthenticated"
                )
            )
            Flower.unauthorized()
        }

        /**
         * Same order as for 401: the FORBIDDEN failure reaches the callback first, then
         * Flower.forbidden is called.
         */
        private fun processForbidden(task: TaskResult) {
            ZenrovelSDK.updateInspectingStatus(false, null)
            this@EnvelopeTask.logFailure(task.responseCode, task.responseBody)
            val errorResponse = parseJSONError(task.responseBody)
            this@EnvelopeTask.onHandleFailure(
                failure = EnvelopeFailure(
                    type = Envelope.FailureType.FORBIDDEN,
                    message = errorResponse?.toStringValue("message") ?: "",
                    code = task.responseCode,
                    reason = "envelope-failure:forbidden"
                )
            )
            Flower.forbidden()
        }

        /**
         * Handles every code not matched above, including code 0 from transport failures; an empty
         * body gives a generic ERROR with the HTTP code.
         */
        private fun processFailure(task: TaskResult) {
            ZenrovelSDK.updateInspectingStatus(false, null)
            this@EnvelopeTask.logFailure(task.responseCode, task.responseBody)

            if (task.responseBody.isEmpty()) {
                this@EnvelopeTask.onHandleFailure(
                    failure = EnvelopeFailure(
                        type = Envelope.FailureType.ERROR,
                        code = task.responseCode,
                        reason = ""
                    )
                )
            } else {
                try {
                    val jsonResponse = JSONObject(task.responseBody)
                    // The body's "status" field can override the HTTP code, with task.responseCode
                    // passed to toIntValue as the second argument. For example, HTTP 400 with
                    // {"status":422,"code":"err_x","message":"m"} reports code 422, reason "err_x"
                    // and message "m".
                    val taskResponseCode = jsonResponse.toIntValue("status", task.responseCode)
                    val taskReason = jsonResponse.toStringValue("code")
                    val taskMessage = jsonResponse.toStringValue("message")

                    this@EnvelopeTask.onHandleFailure(
                        failure = EnvelopeFailure(
                            type = Envelope.FailureType.ERROR,
                            message = taskMessage,
                            code = taskResponseCode,
                            reason = taskReason
                        )
                    )

                    // Compared ignoring case, and only after the callback has received the
                    // failure.
                    if (taskReason.equals("err_need_phone_verification", true)) {
                        Flower.needPhoneVerification()
                    }
                } catch (e: Exception) {
                    this@EnvelopeTask.onHandleFailure(
                        failure = EnvelopeFailure(
                            type = Envelope.FailureType.ERROR,
                            code = task.responseCode,
                            reason = ""
                        )
                    )
                }
            }
        }

        /**
         * Unlike the other handlers, this sets the inspection status to true. A body that is not
         * JSON still sets it, with a null setting, and the callback always receives an INSPECTION
         * failure with no message.
         */
        private fun processInspection(task: TaskResult) {
            try {
                val inspectionJSON = JSONObject(task.responseBody)
                val inspectionSetting = InspectionSetting(
                    startDateTime = inspectionJSON.toDateTimeValue("startDateTime"),
                    endDateTime = inspectionJSON.toDateTimeValue("endDateTime"),
                    message = inspectionJSON.toStringValue("message"),
                    link = inspectionJSON.toStringValue("link")
                )
                ZenrovelSDK.updateInspectingStatus(
                    isInspection = true,
                    setting = inspectionSetting
                )
            } catch (e: Exception) {
                LogTracer.e { "EnvelopeTask -> onPostExecute -> processInspection -> Exception -> ${e.message}" }
                ZenrovelSDK.updateInspectingStatus(
                    isInspection = true,
                    setting = null
                )
            }

            this@EnvelopeTask.logFailure(task.responseCode, task.responseBody)
            this@EnvelopeTask.onHandleFailure(
                failure = EnvelopeFailure(
                    type = Envelope.FailureType.INSPECTION,
                    code = task.responseCode,
                    reason = ""
                )
            )
        }
    }

    //로그 출력
    private fun logSuccess(responseCode: Int, responseBody: String) {
        // Builds a framed block with the method and URL, request header, request body, response
        // code and response body. An exception thrown from the LogTracer.i call is logged through
        // LogTracer.e instead of reaching onPostExecute.
        try {
            LogTracer.i {
                val requestLogString = StringBuilder()
                requestLogString.append("-->\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------\n")
                requestLogString.append("EnvelopeTask -> onPostExecute -> Success {\n")
                requestLogString.append("\trequestUrl: ${reqType.value}#${reqUrl}\n")
                requestLogString.append("\t, requestHeader: ${reqHeader?.toString()}\n")
                requestLogString.append("\t, requestBody: ${reqBody?.toString()}\n")
                requestLogString.append("\t, responseCode: $responseCode\n")
                requestLogString.append("\t, responseBody: $responseBody\n")
                requestLogString.append("}\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------")
                requestLogString.toString()
            }
        } catch (e: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> ${e.message}" }
        }
    }

    //로그 출력
    private fun logException(responseCode: Int, responseBody: String, e: Exception) {
        // Used only when setProperty fails inside processSuccess; it logs the same fields plus the
        // exception message.
        try {
            LogTracer.i {
                val requestLogString = StringBuilder()
                requestLogString.append("-->\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------\n")
                requestLogString.append("EnvelopeTask -> onPostExecute -> Exception {\n")
                requestLogString.append("\trequestUrl: ${reqType.value}#${reqUrl}\n")
                requestLogString.append("\t, requestHeader: ${reqHeader?.toString()}\n")
                requestLogString.append("\t, requestBody: ${reqBody?.toString()}\n")
                requestLogString.append("\t, responseCode: $responseCode\n")
                requestLogString.append("\t, responseBody: $responseBody\n")
                requestLogString.append("\t, exception: ${e.message}\n")
                requestLogString.append("}\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------")
                requestLogString.toString()
            }
        } catch (e: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> ${e.message}" }
        }
    }

    //로그 출력
    private fun logFailure(responseCode: Int, responseBody: String) {
        // Shared by all non-2xx handlers and by processSuccess when parsing fails, and it logs at
        // the same info level as success.
        try {
            LogTracer.i {
                val requestLogString = StringBuilder()
                requestLogString.append("-->\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------\n")
                requestLogString.append("EnvelopeTask -> onPostExecute -> Failure {\n")
                requestLogString.append("\trequestUrl: ${reqType.value}#${reqUrl}\n")
                requestLogString.append("\t, requestHeader: ${reqHeader?.toString()}\n")
                requestLogString.append("\t, requestBody: ${reqBody?.toString()}\n")
                requestLogString.append("\t, responseCode: $responseCode\n")
                requestLogString.append("\t, responseBody: $responseBody\n")
                requestLogString.append("}\n")
                requestLogString.append("----------------------------------------------------------------------------------------------------")
                requestLogString.toString()
            }
        } catch (e: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> ${e.message}" }
        }
    }
}
