package home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.R

/**
 * The Home tab: its button starts the floating ball, asking for the overlay permission first
 * when it is missing (MainActivity starts the ball once the permission comes back granted).
 */
class FragmentHome : Fragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.start_floating_ball)?.setOnClickListener {
            val activity = requireActivity() as MainActivity
            if (activity.hasOverlayPermission()) {
                activity.startFloatingBall()
            } else {
                activity.requestOverlayPermission()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentHome = FragmentHome()
    }
}
