/*
 * Event payload that wraps the PayEventCode result of a payment.
 */
package com.xy.loveKeyboard.data

import com.xy.loveKeyboard.wxapi.PayEventCode

data class PayEvent(val resultCode: PayEventCode)
