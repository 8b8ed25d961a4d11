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
