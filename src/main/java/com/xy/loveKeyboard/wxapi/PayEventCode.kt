/*
 * Payment outcomes, each with a user-facing message.
 */
package com.xy.loveKeyboard.wxapi

enum class PayEventCode(val message: String) {
    Success("支付成功"),
    Fail("支付失败"),
    Cancel("取消支付");
}
