/*
 * Callback contract covering the three payment outcomes: success, failure and cancellation.
 */
package com.xy.loveKeyboard.utils

interface PayListener {

    fun onSuccess()
    fun onFailure()
    fun onCancel()

}
