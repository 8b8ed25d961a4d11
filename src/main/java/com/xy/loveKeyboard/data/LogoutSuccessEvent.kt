/*
 * Event payload that carries the uid of the user who logged out.
 */
package com.xy.loveKeyboard.data

data class LogoutSuccessEvent(
    val uid: String,
)
