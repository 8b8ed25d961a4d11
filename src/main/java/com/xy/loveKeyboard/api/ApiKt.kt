package com.xy.loveKeyboard.api

import android.content.Context

/**
 * The receiver is unused. The result comes from Api.getInstance() alone.
 */
fun Context.getApi(): Api {
    return Api.getInstance()
}
