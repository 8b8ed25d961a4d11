package com.xy.loveKeyboard.utils

import android.text.StaticLayout
import android.widget.TextView

object TextLayoutUtils {
    /**
     * How many lines the view's current text takes, laid out with the view's paint at maxWidth
     * pixels.
     */
    fun getLimitedLineCount(textView: TextView, maxWidth: Int): Int {
        val text = textView.text
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, maxWidth).build().lineCount
    }
}
