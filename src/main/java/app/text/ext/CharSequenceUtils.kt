package app.text.ext

import android.text.TextUtils

/**
 * 检查是否仅包含数字
 *
 * @return Boolean
 */
fun CharSequence.isDigitsOnly(): Boolean = TextUtils.isDigitsOnly(this)

/**
 * 获取修剪后的长度
 * * 修剪前后的空的长度 去除左右的空
 *
 * @return Int
 */
fun CharSequence.getTrimmedLength(): Int = TextUtils.getTrimmedLength(this)
