package overlay

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Holds at most one fragment added over the attached activity's container. Only its tag is kept,
 * so the fragment is looked up in the current activity's fragment manager.
 */
class OverlayManager private constructor() {
    private var activity: FragmentActivity? = null
    private var containerId = 0
    private var tag: String? = null

    /**
     * Called from the activity's onCreate; a recreated activity replaces the earlier one.
     */
    fun attach(activity: Activity, containerId: Int) {
        this.activity = activity as FragmentActivity
        this.containerId = containerId
    }

    /**
     * Removes the overlay already shown, then adds fragment on top of the container.
     */
    fun show(fragment: Fragment, tag: String) {
        val manager = activity?.supportFragmentManager ?: return
        dismiss()
        manager.beginTransaction().add(containerId, fragment, tag).commit()
        this.tag = tag
    }

    fun dismiss() {
        val fragment = current() ?: return
        tag = null
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
    }

    /**
     * True when an overlay was there and has been removed, so the back press is consumed.
     */
    fun handleBackPressed(): Boolean {
        if (current() == null) return false
        dismiss()
        return true
    }

    private fun current(): Fragment? =
        tag?.let { activity?.supportFragmentManager?.findFragmentByTag(it) }

    companion object {
        private val instance = OverlayManager()

        @JvmStatic
        fun getInstance(): OverlayManager = instance
    }
}
