/*
 * Payment channels, each carrying the integer code stored in value.
 */
package com.xy.loveKeyboard.mine

enum class PayType(val value: Int) {
    WeChat(6),
    AliPay(2),
    NotCustom(0);
}
