/*
 * Event payload that carries the UserInfo of a newly registered user.
 */
package com.xy.loveKeyboard.data

import com.xy.loveKeyboard.login.UserInfo

data class RegisterSuccessEvent(
    val user: UserInfo,
)
