/*
 * Builds styled text by wrapping an appending lambda. Each helper records the builder's length,
 * runs the lambda, then marks everything the lambda appended with one or more spans. The style
 * helpers all go through applySpan with a fresh span object, so nested calls stack their spans
 * over overlapping ranges. buildSpanned runs the lambda on a new builder and copies the result
 * into an immutable SpannedString.
 */
package app.text.ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

// 将span应用到builderAction追加的文本上
fun SpannableStringBuilder.applySpan(span: Any, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    // The start offset has to be read before the lambda runs. For example, with length 5 and a
    // lambda that appends "abc", the span covers 5 to 8. If the lambda appends nothing, the span
    // has zero length.
    val start = length
    builderAction()
    // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not for text added at
    // its end, so later appends stay unstyled.
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // Returning the receiver lets calls be chained.
    return this
}

// 支持多个span同时应用到一个构建操作上
fun SpannableStringBuilder.applySpans(spans: Array<Any>, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val start = length
    builderAction()
    // Every span gets the same start-to-length range, measured once after the lambda has finished.
    spans.forEach { span ->
        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

// 利用applySpan方法实现的常用样式
fun SpannableStringBuilder.bold(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    // A new StyleSpan is created on each call, so repeated calls never share one span instance.
    return applySpan(StyleSpan(Typeface.BOLD), builderAction)
}

fun SpannableStringBuilder.italic(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(StyleSpan(Typeface.ITALIC), builderAction)
}

fun SpannableStringBuilder.underline(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(UnderlineSpan(), builderAction)
}

fun SpannableStringBuilder.strikethrough(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(StrikethroughSpan(), builderAction)
}

fun SpannableStringBuilder.superscript(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(SuperscriptSpan(), builderAction)
}

fun SpannableStringBuilder.subscript(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(SubscriptSpan(), builderAction)
}

/**
 * The proportion scales the current text size; for example, 1.5f turns 16sp text into 24sp.
 */
fun SpannableStringBuilder.relativeSize(proportion: Float, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(RelativeSizeSpan(proportion), builderAction)
}

/**
 * The color is a packed ARGB int, so its alpha byte also applies.
 */
fun SpannableStringBuilder.foregroundColor(@androidx.annotation.ColorInt color: Int, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(ForegroundColorSpan(color), builderAction)
}

fun SpannableStringBuilder.backgroundColor(@androidx.annotation.ColorInt color: Int, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return applySpan(BackgroundColorSpan(color), builderAction)
}

fun buildSpanned(builderAction: SpannableStringBuilder.() -> Unit): SpannedString {
    // The builder exists only here, and the copy gives the caller text and spans that can no
    // longer change.
    return SpannedString(SpannableStringBuilder().apply(builderAction))
}
