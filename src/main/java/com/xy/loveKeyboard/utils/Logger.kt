/*
 * Offers logging entry points at debug, info, warn, error and wtf levels, with tag-plus-message
 * forms and, for debug, info and warn, message-plus-varargs forms. Every body is empty, so any
 * call returns at once with no output and its arguments go unused.
 */
package com.xy.loveKeyboard.utils

import androidx.annotation.NonNull
import androidx.annotation.Nullable

object Logger {
    fun logDebug(
               @NonNull tag: String,
               @NonNull message: String) {}

    fun logDebugArgs(                   @NonNull message : String,
                                        @Nullable vararg  args: Any) {}

    fun logInfo(                 @NonNull tag: String,
                                 @NonNull message: String) {}

    fun logInfoArgs(                       @NonNull message: String,
                                           @Nullable vararg  args: Any) {}

    fun logWarn(
                @NonNull tag: String,
                @NonNull message: String) {}

    fun logWarnArgs(                        @NonNull message: String,
                                           @Nullable vararg  args: Any) {}

    fun logError(
              @NonNull tag: String,
              @NonNull message: String) {
    }

    fun logWtf(
            @NonNull tag: String,
            @NonNull message: String) {

    }

}
