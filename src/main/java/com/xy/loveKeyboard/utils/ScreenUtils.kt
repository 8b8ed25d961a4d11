package com.xy.loveKeyboard.utils

import android.content.Context

/**
 * Sizes in pixels, from the context's display metrics.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
