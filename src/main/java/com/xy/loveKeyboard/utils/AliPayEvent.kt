/*
 * Carries a payment outcome flag and its raw status text.
 */
package com.xy.loveKeyboard.utils

data class AliPayEvent(
    /**
     * 是否成功
     */
    val isSuccess : Boolean,
    /**
     * 状态文本
     */
    val resultStatus : String?
)
