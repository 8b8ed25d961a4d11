package navigation

import androidx.fragment.app.Fragment
import overlay.OverlayManager

/**
 * Opens fragments over the main container through OverlayManager, so back and tab switches
 * remove them.
 */
class FragmentNavigator private constructor() {
    fun addFragment(fragment: Fragment, tag: String) {
        OverlayManager.getInstance().show(fragment, tag)
    }

    companion object {
        private val instance = FragmentNavigator()

        @JvmStatic
        fun getInstance(): FragmentNavigator = instance
    }
}
