package com.xy.loveKeyboard.utils

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.DeviceUtils
import com.xy.loveKeyboard.BuildConfig
import java.util.UUID

/**
 * The same id that TokenInterceptor sends in its device headers.
 */
fun getDeviceId(): String = DeviceUtils.getUniqueDeviceId()

/**
 * A new random 32-character hex string on every call.
 */
fun getRandStr(): String = UUID.randomUUID().toString().replace("-", "")

fun getChannel(): String = BuildConfig.FLAVOR

fun getUserAgent(): String =
    "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"

fun nullToEmpty(text: String?): String = text ?: ""

/**
 * Mainland China mobile numbers: 11 digits, "1" then 3 to 9 then nine more digits.
 */
fun String.phoneValidator(): Boolean = Regex("1[3-9]\\d{9}").matches(this)

/**
 * Shows the text through UiState.showToast, so a new toast cancels the previous one. Off the main
 * thread the toast is posted to it.
 */
fun toastMessage(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        UiState.showToast(msg)
    } else {
        Handler(Looper.getMainLooper()).post { UiState.showToast(msg) }
    }
}

fun toast(msg: String) = toastMessage(msg)

fun toast(): (String) -> Unit = ::toastMessage

fun toaster(): (String) -> Unit = ::toastMessage
