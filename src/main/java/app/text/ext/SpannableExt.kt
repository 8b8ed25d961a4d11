package app.text.ext

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString

/**
 * 移除所有跨度
 *
 * @receiver Spannable
 */
@SuppressLint("SyntheticAccessor")
inline fun Spannable.removeAllSpans() {
    // getSpans with Any covers every span type in the whole text. The loop runs over the returned
    // array, so removing spans does not disturb it.
    for (span in getSpans(0, length, Any::class.java)) {
        removeSpan(span)
    }
}

/**
 * 在范围内设置跨度
 *
 * @param start Int 开始
 * @param end Int 结束
 * @param span Any
 */
inline fun Spannable.setSpan(start: Int, end: Int, span: Any) {
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 设置范围中的跨度
 *
 * @receiver Spannable
 * @param span Any
 * @param range IntRange 范围 不允许负数 且range.first start range.last end（含）
 */
fun Spannable.setSpanInRange(range: IntRange, span: Any) {
    setSpan(span, range.first, range.last + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 任何CharSequence转换为可跨度字符串
 *
 * @receiver CharSequence
 * @return Spannable
 */
fun CharSequence.toSpannable(): Spannable {
    // valueOf reuses the receiver if it is already a SpannableString, and copies otherwise.
    return SpannableString.valueOf(this)
}
