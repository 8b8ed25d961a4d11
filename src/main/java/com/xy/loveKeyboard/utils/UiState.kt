/*
 * Groups UI helpers in a companion object, plus a shared toast slot: toast replacement, an
 * alphanumeric-run check, dp conversion, status bar sizing and system bar styling. The bar helpers
 * edit window flags and decorView systemUiVisibility bits, OR-ing in or masking out only the bits
 * they touch, so earlier settings survive. setTransparentStatusBar and setNavigationBarColor
 * finish by passing the icon tone to the light-bar helpers, where light=true clears the light flag
 * and gives light icons.
 */
package com.xy.loveKeyboard.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.xy.loveKeyboard.DemoApplication

class UiState {

    companion object UiHelper {
        private val mainHandler = Handler(Looper.getMainLooper())

        var scratchInt = 0

        var lastText = ""

        /**
         * Keeps the last toast so showToast can cancel it, so rapid calls show only the newest
         * text instead of queuing.
         */
        var currentToast: Toast? = null

        /**
         * Returns true when any maximal run of ASCII letters and digits has a length within
         * minLength..maxLength; any other character ends a run. For "abcd-12" with 2..3, the run
         * of 4 fails at '-', then the run of 2 passes at the end. An empty string passes only when
         * the range contains 0.
         */
        fun isAlphanumericInRange(data: String?, minLength: Int, maxLength: Int): Boolean {
            if (data == null) return false
            var count = 0
            for (c in data) {
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                    count++
                } else {
                    if (count in minLength..maxLength) return true
                    count = 0
                }
            }
            // Checks the final run, which no separator closed.
            return count in minLength..maxLength
        }

        fun showToast(text: String) {
            if (currentToast != null) {
                currentToast?.cancel()
                currentToast = null
            }
            currentToast =
                    Toast.makeText(DemoApplication.getContext(), text, Toast.LENGTH_SHORT)

            currentToast!!.show()
        }

        /**
         * 将 dp 单位转换为 px 单位。
         *
         * @param context 上下文
         * @param dp dp值
         * @return 对应的 px 值
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds to nearest for positive values: 10dp at density
            // 2.75 gives 27.5 + 0.5 = 28.
            return (dp * density + 0.5f).toInt()
        }

        fun isAtLeastR(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        /**
         * 获取当前设备的状态栏高度
         */
        fun getStatusBarHeight(context: Context): Int {
            // getIdentifier returns 0 when the framework lacks this dimen, and
            // getDimensionPixelSize then throws Resources.NotFoundException.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return context.resources.getDimensionPixelSize(resourceId)
        }

        fun applyStatusBarPadding(view: View) {
            val statusBarHeight = getStatusBarHeight(view.context) // 获取状态栏高度
            // Adds to the existing top padding, so each repeated call pushes the content down by
            // another status bar height.
            view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + statusBarHeight, // 增加顶部的内边距
                    view.paddingRight,
                    view.paddingBottom
            )
        }

        fun addStatusBarTopMargin(vararg views: View) {
            var i = 0
            while (i < views.size) {
                val layoutParams = views[i].layoutParams
                // Views whose layout params are null or lack margins are skipped; like the padding
                // helper, each call adds the height again.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin += getStatusBarHeight(views[i].context)
                    // Mutating the params object in place does not trigger layout, so a new pass
                    // is requested.
                    views[i].requestLayout()
                }
                i++
            }
        }


        fun setNavigationBarColor(
                window: Window,
                color: Int = Color.TRANSPARENT,
                light: Boolean = false
        ) {
            // 如果是Android Q及以上版本，需关闭对比度强制，保证背景颜色有效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }

            // 设置底部导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 让页面内容延伸到底部导航栏区域
            val decorView = window.decorView
            var flags = decorView.systemUiVisibility
            // Lets content lay out behind the navigation bar.
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = flags

            // 设置背景颜色
            window.navigationBarColor=(color)

            // 设置底部导航栏文字颜色
            setLightNavigationBar(window,light)
        }
        /**
         * 设置底部导航栏图标颜色和文字颜色。
         * @param window 当前Activity的Window对象
         * @param light 为true时清除浅色导航栏标志（内容为浅色），为false时设置该标志（内容为深色）
         */
        private fun setLightNavigationBar(window: Window, light: Boolean) {
            // The light navigation bar flag exists only from API 26, so older versions leave the
            // icons unchanged.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                val decorView = window.decorView
                val systemUiFlags = decorView.systemUiVisibility
                val newFlags = if (light) {
                    // light=true clears the flag, giving light icons; false sets it, giving dark
                    // icons for a light bar.
                    systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                decorView.systemUiVisibility = newFlags
            }

        }
        /**
         * 设置状态栏为透明，并按需要设置图标颜色。
         * @param window 当前Activity的Window对象
         * @param lightTextColor 状态栏文字/图标为浅色时传true（默认），深色时传false
         */
        fun setTransparentStatusBar(window: Window, lightTextColor: Boolean = true) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Stable and fullscreen layout flags let content draw under the status bar while
            // layout insets stay as if the bar were shown.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            setLightStatusBar(window, lightTextColor)
        }

        /**
         * 设置状态栏文字/图标为亮色或暗色。
         * @param window 当前Activity的Window对象
         * @param light 为true时文字/图标为浅色，为false时为深色
         */
        fun setLightStatusBar(window: Window, light: Boolean) {
            val flags = window.decorView.systemUiVisibility
            val newFlags = if (light) {
                // Only the light status bar bit changes; every other visibility flag carries over.
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.decorView.systemUiVisibility = newFlags
        }

        fun setStatusBarColor(window: Window, color: Int = Color.TRANSPARENT) {
            // statusBarColor only takes effect without the translucent flag and with this one set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /**
         * Same as setLightStatusBar; the default false gives dark status bar text and icons.
         */
        fun setStatusBarStyle(window: Window, light: Boolean = false) = setLightStatusBar(window, light)

        /**
         * Another alias of setLightStatusBar with the same default false, giving dark text and
         * icons.
         */
        fun setStatusBarAppearance(window: Window, light: Boolean = false) = setLightStatusBar(window, light)

    }

}
