/*
 * Converts dp to pixels for a context through UiState.UiHelper.dpToPx; the Int overload widens dp
 * to Float first, so both overloads agree.
 */
package com.xy.loveKeyboard.utils

import android.content.Context

/**
 * Both objects round like UiState.UiHelper.dpToPx, which they call.
 */
object DensityUtils {
    fun dp2px(context: Context, dp: Float): Int = UiState.UiHelper.dpToPx(context, dp)
}

object DensityUtil {
    fun dpToPx(context: Context, dp: Int): Int = UiState.UiHelper.dpToPx(context, dp.toFloat())

    fun dpToPx(context: Context, dp: Float): Int = UiState.UiHelper.dpToPx(context, dp)
}
