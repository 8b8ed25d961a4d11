/*
 * Reads each response body as a Repo JSON envelope. When its code is non-zero, it may show the
 * message as a toast on the main thread, and it rewrites the body with data set to null. The body
 * is buffered whole and, if gzip-encoded, decompressed into a separate buffer before a UTF-8
 * check, so non-text bodies pass through untouched. Parse failures are only logged, and the
 * original response is returned.
 */
package com.xy.loveKeyboard.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.google.gson.Gson
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.api.Repo
import com.xy.loveKeyboard.utils.Logger
import com.xy.loveKeyboard.utils.UiState
import java.io.EOFException
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource

class ToastHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        val headers = response.headers
        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // Every later read goes through a clone or a copy, so the buffered bytes stay readable by
        // whoever consumes the unchanged response.
        var buffer = source.buffer

        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            // Decompresses a clone into a fresh buffer, so the response's own buffered bytes
            // remain intact.
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }

        val contentType = responseBody.contentType()
        val realCharset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // Bodies that fail the text check, such as images, are returned without parsing.
        if (!buffer.isProbablyUtf8()) return response
        // Only an explicit zero length skips parsing. An unknown length, reported as -1, still
        // goes on to parse.
        if (contentLength != 0L) {
            val result = buffer.clone().readString(realCharset)
            try {
                // Malformed JSON, or a body that does not map to Repo, throws into the catch below
                // and leaves the response unchanged.
                val repo = Gson().fromJson(result, Repo::class.java) as Repo<String>
                Logger.logDebug("ToastHandlerInterceptor", repo.toString())
                when (repo.code) {
                    0 -> {
                    }
                    else -> {
                        // The toast logic runs in a GlobalScope coroutine on Main, so intercept
                        // returns without waiting for it.
                        GlobalScope.launch(Dispatchers.Main) {
                            val isDataError = ("${repo.message}".contains("数据出错")) ||
                                    ("${repo.message}".contains("数据"))
                            val isCanceled = ("${repo.message}".contains("Canceled")) ||
                                    ("${repo.message}".lowercase(Locale.ROOT).contains("stream was reset"))
                            val isGetUserInfoById =
                                chain.request().url.toString().contains("getUserInfoById")
                            val lanuchApp = chain.request().url.toString().contains("lanuchApp")
                            Logger.logDebug(
                                "ToastHandlerInterceptor",
                                "url: ${chain.request().url} isGetUserInfoById: $isGetUserInfoById lanuchApp: $lanuchApp isCanceled:$isCanceled"
                            )
                            // No toast is shown for the getUserInfoById or lanuchApp URLs, for
                            // messages matching the data-error or cancel/stream-reset markers, or
                            // for empty messages.
                            if (!isGetUserInfoById && !lanuchApp && !
                                isDataError && !isCanceled && !
                                        TextUtils.isEmpty(repo.message)
                            ) {
                                Logger.logDebug("ToastHandlerInterceptor", "toast: ${repo.message}")
                                val connectivityManager = DemoApplication.getContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val networkInfo = connectivityManager.activeNetworkInfo
                                // When connected, timeout and connect-failure messages are
                                // silenced by blanking them. When no active network is connected,
                                // the message is replaced with a fixed no-network text.
                                if (networkInfo != null && networkInfo.isConnected) {
                                    if (("${repo.message}".contains("timeout")) ||
                                        ("${repo.message}".contains("failed to connect to"))
                                    ) {
                                        repo.message = ""
                                    }
                                } else {
                                    repo.message = "网络连接不可用，请稍后重试"
                                }
                                Logger.logWarn(
                                    "ToastHandlerInterceptor",
                                    "弹的toast: ${repo.message}"
                                )
                                if (!TextUtils.isEmpty(repo.message)) {
                                    UiState.showToast("${repo.message}")
                                }
                            }
                        }

                        // Every non-zero code gets a rebuilt body serialized from repo with data
                        // removed. The null media type leaves the new body without a Content-Type.
                        repo.data = null
                        response = response.newBuilder().body(
                            Gson().toJson(repo).toResponseBody(null)
                        ).build()
                    }
                }
            } catch (e: Exception) {
                Logger.logDebug("ToastHandlerInterceptor", "解析Json出错: $e")
            }
        }
        return response
    }


    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points from them. Any ISO
     * control character that is not whitespace marks the data as binary. For example, a body
     * starting with {"code":0 passes, and an empty buffer returns true because the prefix is
     * exhausted at once.
     */
    internal fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (size < 64) size else 64
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                // Malformed bytes decode to a replacement character rather than throwing. The
                // EOFException case arises when a multi-byte sequence is cut at the 64-byte
                // boundary.
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
