/*
 * Account deletion screen whose confirm button stays disabled during a 10-second countdown started
 * in onCreate. Once enabled, a tap asks for confirmation in a dialog. Confirming shows a loading
 * dialog and calls deleteAccount on an IO coroutine. Back on the UI thread, success logs out and
 * opens MainActivity, and failure shows the server message as a toast. The leftTime setter is the
 * one place that updates the button's text, enabled state and background, driven by the timer.
 */
package com.xy.loveKeyboard.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.binding.DeleteAccountBinding
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.utils.UiState.UiHelper
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import com.xy.loveKeyboard.widgets.MessageDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteAccountActivity: BaseActivity() {
    lateinit var binding: DeleteAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiHelper.setStatusBarAppearance(window)
        UiHelper.setTransparentStatusBar(window,false)

        this.binding = DeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.simpleToolbar.titleTv.text = "注销账号"
        binding.simpleToolbar.backIv.setOnClickListener { finish() }

        binding.confirmButton.setOnClickListener {
            MessageDialogFragment.show(supportFragmentManager,"是否确认注销该账号？注销后将无法登录，请小心谨慎操作！",
                object : MessageDialogFragment.ActionListener {
                    override fun onConfirm() {
                        LoadingDialogFragment.show(this@DeleteAccountActivity)
                        GlobalScope.launch(Dispatchers.IO) {

                            try {
                                // Any exception from this request is caught below, where the
                                // loading dialog is dismissed and a generic retry toast is shown.
                                val repo = this@DeleteAccountActivity.getApi().deleteAccount()
                                // Dialogs, toasts and navigation must happen on the UI thread,
                                // while this block runs on an IO thread.
                                runOnUiThread {
                                    LoadingDialogFragment.dismiss()
                                    if (repo.isSuccess) {
                                        LoginManager.shared.logout()
                                        startActivity(Intent(this@DeleteAccountActivity, MainActivity::class.java))
                                        finish()
                                    }else {
                                        // An empty server message falls back to a text that
                                        // includes the response code.
                                        UiHelper.showToast(repo.message.ifEmpty { "注销失败(${repo.code})" })
                                    }
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                runOnUiThread {
                                    LoadingDialogFragment.dismiss()
                                    UiHelper.showToast("请求失败请重试")
                                }
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                },
            )
        }

        startTimer()
    }

    private fun startTimer() {
        stopTimer()
        // Counts 10000 ms in 1000 ms steps. Each tick writes the remaining time to leftTime, which
        // redraws the button.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                leftTime = 0
                timer = null
            }
            override fun onTick(millisUntilFinished: Long) {
                leftTime = millisUntilFinished

            }
        }
        timer?.start()
    }
    var timer: CountDownTimer? = null

    /**
     * The initializer sets the backing field without running the setter, so the button keeps its
     * layout state until the timer first assigns a value.
     */
    var leftTime: Long = 10000L
        set(value) {
            // Any value above 1 ms counts as still ticking. For example, 7300 shows 7s and keeps
            // the button disabled, while the 0 written by onFinish enables it.
            val isTicking = value > 1
            if (isTicking) {
                binding.confirmButton.text = "确定注销 ${value / 1000}s"
            } else {
                binding.confirmButton.text = "确定注销"
            }

            binding.confirmButton.isEnabled = !isTicking
            binding.confirmButton.setBackgroundResource(
                if (isTicking) R.drawable.bg_login_button_unable else R.drawable.gradient_button_bg
            )
            field = value

        }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to the binding after the screen is
        // destroyed.
        stopTimer()
    }
}
