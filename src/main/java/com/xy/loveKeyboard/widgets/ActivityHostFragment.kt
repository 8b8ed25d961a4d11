/*
 * Hides the main activity's navigation while a fragment is attached and shows it again on detach,
 * unless enabled is set false before that. Subclasses may override the empty hooks and use
 * SmoothScroller for fast snap-to-start scrolling.
 */
package com.xy.loveKeyboard.widgets

import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import com.xy.loveKeyboard.MainActivity

open class ActivityHostFragment : Fragment() {

    var enabled: Boolean = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (enabled)
            (activity as? MainActivity)?.hideNavigation()
    }

    override fun onDetach() {
        super.onDetach()
        if (enabled)
            (activity as? MainActivity)?.showNavigation()
    }

    open fun onVisibleChanged() {

    }

    inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START

        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel. At 440 dpi it is about 0.023, so scrolling 1000 px
            // takes about 23 ms.
            return 10f / displayMetrics.densityDpi
        }
    }


    open fun onPositionChanged(currentItem: Int) {

    }
}
