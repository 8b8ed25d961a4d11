/*
 * Shows a modal alert dialog whose text and button setup travel in the fragment's arguments
 * bundle. The companion show builds a new instance, keeps the listener on that instance, packs
 * every option under string keys and displays it. onCreateView inflates the binding, and
 * onViewCreated reads the same keys back to fill text, visibility, colors and padding. Cancel and
 * confirm clicks dismiss first and then notify the listener, while close only dismisses. A key
 * renamed in show must be renamed in onViewCreated too, or the read falls back to its default.
 */
package com.xy.loveKeyboard.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DialogMyAlertBinding
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.utils.TextLayoutUtils
import com.xy.loveKeyboard.utils.UiState

class MessageDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so touching it before the view exists
     * throws.
     */
    private lateinit var binding: DialogMyAlertBinding
    /**
     * Held only on the instance, never in arguments; when null, button clicks just dismiss.
     */
    var listener: ActionListener? = null

    /**
     * onConfirm follows the confirm button and onCancel the cancel button; the close button calls
     * neither.
     */
    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object DialogLauncher {
        /**
         * A cancelBg of 0 keeps the layout's own cancel background and selects the smaller bottom
         * padding in onViewCreated.
         */
        fun show(
            manager: FragmentManager,
            msg: CharSequence,
            listener: ActionListener? = null,
            confirmText: String = "确定",
            cancelText: String = "取消",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            titleText: String = "提示",
            showClose: Boolean = false,
            cancelBg: Int = 0,
            cancelTextColor: Int = Color.parseColor("#80000000"),
            subInfo: String = "",
            showSubInfo: Boolean = false,
            messageGravity: Int = Gravity.CENTER,
            hideTitle: Boolean = false,
        ) {
            MessageDialogFragment().apply {
                this.listener = listener
                // Every key written here is read back in onViewCreated.
                arguments = Bundle().apply {
                    putCharSequence("message", msg)
                    putString("confirmText", confirmText)
                    putString("cancelText", cancelText)
                    putBoolean("showConfirm", showConfirm)
                    putBoolean("showCancel", showCancel)
                    putString("titleText", titleText)
                    putBoolean("showClose", showClose)
                    putInt("cancelBg", cancelBg)
                    putInt("cancelTextColor", cancelTextColor)
                    putString("subInfo", subInfo)
                    putBoolean("showSubInfo", showSubInfo)
                    putInt("messageGravity", messageGravity)
                    putBoolean("hideTitle", hideTitle)
                }
            }.show(manager, "MyAlertDialogFragment")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background means only the inflated layout is visible, with no
            // default dialog frame around it.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMyAlertBinding.inflate(inflater, container, false).apply {
            // isCancelable resolves to the fragment here, so back presses and outside taps do not
            // dismiss; only the buttons do.
            isCancelable = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These defaults of true match the defaults in show.
        val showConfirm = requireArguments().getBoolean("showConfirm", true)
        val showCancel = requireArguments().getBoolean("showCancel", true)
        // The application context is used only for the dp-to-pixel conversions below.
        val context = DemoApplication.getContext()

        binding.apply {
            message.apply {
                text = requireArguments().getCharSequence("message")
                // LinkMovementMethod lets clickable spans in the message react to taps, and the
                // transparent highlight hides the press color.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                // This read has no default, so a missing key gives 0.
                gravity = requireArguments().getInt("messageGravity")
            }
            // This is the line count TextLayoutUtils reports for the message at a 300dp width.
            val line = TextLayoutUtils.getLimitedLineCount(
                message,
                UiState.UiHelper.dpToPx(context, 300f)
            )
            // For example, a count of 10 keeps the scrollbar permanently visible and adds 2dp of
            // right padding so the text does not run under it, while a count of 7 leaves both
            // unchanged.
            if (line >= 8) {
                message.isScrollbarFadingEnabled = false
                message.setPadding(
                    0, 0, UiState.UiHelper.dpToPx(context, 2f), 0
                )
            }
            cancel.apply {
                setOnClickListener { onCancelClick(it) }
                visibility = if (showCancel) View.VISIBLE else View.GONE
                text = requireArguments().getString("cancelText")
                // When the caller passes nothing, show supplies the half-transparent black
                // default.
                setTextColor(requireArguments().getInt("cancelTextColor"))
            }
            confirm.apply {
                setOnClickListener { onConfirmClick(it) }
                visibility = if (showConfirm) View.VISIBLE else View.GONE
                text = requireArguments().getString("confirmText")
            }
            title.apply {
                text = requireArguments().getString("titleText")
            }
            btnClose.apply {
                setOnClickListener { onCloseClick(it) }
                visibility = if (requireArguments().getBoolean("showClose", false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // A non-zero value is used as a drawable resource id; the two branches differ only in
            // the bottom padding, 30dp here versus 10dp below.
            val cancelBg = requireArguments().getInt("cancelBg", 0)
            if (cancelBg != 0) {
                cancel.setBackgroundResource(cancelBg)

                contentLayout.setPadding(
                    UiState.UiHelper.dpToPx(context, 25f),
                    UiState.UiHelper.dpToPx(context, 30f),
                    UiState.UiHelper.dpToPx(context, 25f),
                    UiState.UiHelper.dpToPx(context, 30f),
                )

            } else {
                contentLayout.setPadding(
                    UiState.UiHelper.dpToPx(context, 25f),
                    UiState.UiHelper.dpToPx(context, 30f),
                    UiState.UiHelper.dpToPx(context, 25f),
                    UiState.UiHelper.dpToPx(context, 10f),
                )

            }
            subInfoLayout.visibility =
                if (requireArguments().getBoolean("showSubInfo", false)) View.VISIBLE else View.GONE
            // The sub-info text is set even when its layout is hidden.
            subInfo.text = requireArguments().getString("subInfo")
            // This runs after the title text is set, so hideTitle hides the title whatever text it
            // holds.
            title.visibility =
                if (requireArguments().getBoolean("hideTitle", false)) View.GONE else View.VISIBLE
        }
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener that shows another dialog
     * does not stack it on this one.
     */
    private fun onCancelClick(v: View) {
        dismiss()
        listener?.onCancel()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        listener?.onConfirm()
    }

    /**
     * Only dismisses, so the listener never learns the dialog was closed.
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }
}
