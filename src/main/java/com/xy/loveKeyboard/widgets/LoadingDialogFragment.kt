/*
 * Shows a single non-cancelable loading spinner through the companion, which keeps the current
 * dialog in instance. show dismisses any earlier dialog, then creates and shows a new one under a
 * fixed tag. dismiss closes the current dialog. Errors from dismissing are printed rather than
 * thrown.
 */
package com.xy.loveKeyboard.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.widgets.Loading.LVCircularRing

class LoadingDialogFragment : BaseDialogFragment() {
    lateinit var loadingView: LVCircularRing

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the layout's own content visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close the dialog, so callers must call the
        // companion dismiss.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_loading_dialog, container, false).apply {
            // loadingView is assigned here, so it can only be used after onCreateView has run.
            loadingView = findViewById(R.id.loading_view)
            loadingView.setBarColor(requireContext().resources.getColor(R.color.text_color_main))
            loadingView.setViewColor(Color.parseColor("#dddddd"))
            loadingView.startAnim(1500)
        }

    companion object {
        var instance: LoadingDialogFragment? = null
        fun dismiss() {
            try {
                instance?.dismiss()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun show(context: FragmentActivity) {
            try {
                instance?.dismiss()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            instance = LoadingDialogFragment()
            instance?.show(context.supportFragmentManager, "LoadingDialogFragment")
        }
    }
}
