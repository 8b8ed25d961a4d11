/*
 * Converts thrown exceptions and non-2xx HTTP statuses into a synthetic 200 response whose JSON
 * body is a Repo with code 520 and an error message. Callers therefore parse an error envelope
 * instead of handling an exception or an HTTP error status.
 */
package com.xy.loveKeyboard.api.interceptor

import com.google.gson.Gson
import com.xy.loveKeyboard.api.Repo
import com.xy.loveKeyboard.utils.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HttpErrorHandlerInterceptor : Interceptor {
    private fun createResponse(chain: Interceptor.Chain, message: String?): Response {
        // A null message falls back to the fixed default text, and data stays null.
        val repo = Repo(520, message ?: "网络异常", null)
        val result = Gson().toJson(repo)
        // OkHttp's Response.Builder needs a request, protocol, code and message before build. Code
        // 200 lets downstream converters parse the body normally.
        return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_1_0)
            .request(chain.request())
            .body(result.toResponseBody(null))
            .message("")
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var httpResponse: Response
        try {
            httpResponse = chain.proceed(chain.request())
            Logger.logWarn("HttpErrorHandlerInterceptor", httpResponse.toString())
            // Any non-2xx status is replaced as a whole; only its status message survives, the
            // original body is closed.
            if (httpResponse.code < 200 || httpResponse.code >= 300) {
                httpResponse.close()
                httpResponse = createResponse(chain, httpResponse.message)
            }
        } catch (e: Exception) {
            Logger.logDebug("HttpErrorHandlerInterceptor", "异常：$e")
            // Exceptions from proceed, including IOException, become a response here instead of a
            // failed call. When e.message is null, createResponse supplies the default text.
            httpResponse = createResponse(chain, e.message)
        }
        return httpResponse
    }
}
