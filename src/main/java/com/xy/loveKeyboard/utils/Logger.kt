package com.xy.loveKeyboard.utils

import d.l0_2
import d.n0_2

object Logger {
    /**
     * Every method body is empty, so calls write nothing and their arguments are never formatted.
     */
    fun logDebug(
               @l0_2 tag: String,
               @l0_2 message: String) {}

    fun logDebugArgs(                   @l0_2 message : String,
                                        @n0_2 vararg  args: Any) {}

    fun logInfo(                 @l0_2 tag: String,
                                 @l0_2 message: String) {}

    fun logInfoArgs(                       @l0_2 message: String,
                                           @n0_2 vararg  args: Any) {}

    fun logWarn(
                @l0_2 tag: String,
                @l0_2 message: String) {}

    fun logWarnArgs(                        @l0_2 message: String,
                                           @n0_2 vararg  args: Any) {}

    fun logError(
              @l0_2 tag: String,
              @l0_2 message: String) {
    }

    fun logWtf(
            @l0_2 tag: String,
            @l0_2 message: String) {

    }

}
