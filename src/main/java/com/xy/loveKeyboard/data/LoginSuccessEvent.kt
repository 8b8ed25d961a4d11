/*
 * Event payload that carries the LoginInfo of a finished login.
 */
package com.xy.loveKeyboard.data

import com.xy.loveKeyboard.login.LoginInfo

data class LoginSuccessEvent(
    val info: LoginInfo,
)
