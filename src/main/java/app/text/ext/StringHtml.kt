package app.text.ext

import android.text.TextUtils

/**
 * 扩展 写入HtmlEncode [TextUtils.htmlEncode]
 *
 * @return String
 */
fun String.htmlEncode(): String {
    // Escapes <, >, &, and both quote marks so the text can sit inside HTML.
    return TextUtils.htmlEncode(this)
}
