package com.xy.loveKeyboard.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Repo<T : Any?>(var code: Int, var message: String, var data: T?) : Serializable {
    /**
     * Only code 0 is success. message and data aren't checked.
     */
    val isSuccess: Boolean
        get() = code == 0
}

/**
 * Runs a request; one that throws (a timeout, a body that is no JSON) is answered as code 520, as
 * HttpErrorHandlerInterceptor answers the network errors it sees.
 */
suspend fun <T : Repo<*>?> requestOr520(request: suspend () -> T): T = try {
    request()
} catch (e: Exception) {
    @Suppress("UNCHECKED_CAST")
    Repo(520, e.message ?: "网络异常", null) as T
}
