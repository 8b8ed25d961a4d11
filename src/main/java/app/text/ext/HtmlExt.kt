package app.text.ext

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * 扩展 允许string具有fromHtml方法
 *
 * @param flags Int
 * @param imageGetter ImageGetter?
 * @param tagHandler TagHandler?
 * @return Spanned
 */
fun String.fromHtml(
    flags: Int = Html.FROM_HTML_MODE_LEGACY,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned {
    // Legacy mode separates block elements with blank lines by default. A null image getter and
    // tag handler leave images and unknown tags to default handling.
    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)
}

/**
 * 扩展 Spanned 转换为Html
 *
 * @param option Int
 * @return String
 */
fun Spanned.toHtml(option: Int = HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE): String {
    return HtmlCompat.toHtml(this, option)
}
