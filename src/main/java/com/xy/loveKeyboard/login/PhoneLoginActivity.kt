/*
 * Runs a sign-in-by-phone screen. The user types a number and taps loginTv to have the API send an
 * SMS code, which starts a 60-second countdown that keeps that button disabled. The user then
 * enters the code, ticks the agreement, and taps getAuthCodeTv, which checks every input and
 * passes the number and code to LoginManager. The field phone is kept in step with the number
 * field by a text watcher and is read by both tap handlers. handleLoginBtnState recolours
 * getAuthCodeTv whenever any of its three inputs changes.
 */
package com.xy.loveKeyboard.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.utils.UiState.UiHelper
import com.xy.loveKeyboard.utils.phoneValidator
import com.xy.loveKeyboard.utils.toastMessage
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import com.xy.loveKeyboard.widgets.WebActivity
import app.binding.PhoneLoginBinding
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 手机号登录
 */

class PhoneLoginActivity : BaseActivity() {

    companion object {

        private val TAG = PhoneLoginActivity::class.java.toString()

        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    lateinit var binding: PhoneLoginBinding

    /**
     * Holds the running SMS countdown, or null when none is running. onFinish resets it to null,
     * and onDestroy cancels whatever is left.
     */
    var timer: CountDownTimer? = null

    /**
     * Written by the number field's watcher and again by the getAuthCodeTv handler, and read by
     * both tap handlers.
     */
    var phone = ""
    private var inviteCode: String = ""

    /**
     * Builds the "read and agree" line with two linked segments. Each span runs from 0 to the
     * segment's length, so the surrounding spaces are clickable too. The links only respond
     * because onCreate sets LinkMovementMethod on the TextView.
     */
    private fun createAgreement(): SpannableStringBuilder {
        val span = SpannableStringBuilder().apply {
            append("我已阅读并同意")
            append(SpannableString(" 用户协议 ").apply {
                setSpan(object : ClickableSpan() {
                    // Replaces the default link look with the agreement colour and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resources.getColor(R.color.text_color_agreement)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        WebActivity.start(
                            this@PhoneLoginActivity, "用户协议", "https://www.app-site.example/user-protocol.html"
                        )
                    }
                }, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            append("和")
            append(SpannableString(" 隐私政策 ").apply {
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resources.getColor(R.color.text_color_agreement)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        WebActivity.start(
                            this@PhoneLoginActivity, "隐私政策", "https://www.app-site.example/privacy-protocol.html"
                        )
                    }
                }, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
        return span
    }

    /**
     * 登录按钮状态
     */
    private fun handleLoginBtnState() {
        // All three must hold: a non-empty number, a non-empty code and a ticked agreement. Only
        // the background changes and isEnabled is never set, so taps still reach the handler,
        // whose own checks decide.
        val enabled = !TextUtils.isEmpty(binding.phoneEt.text.toString()) &&
                !TextUtils.isEmpty(binding.authCodeEt.text.toString()) &&
                binding.agreementCb.isChecked
        binding.getAuthCodeTv.setBackgroundResource(
            if (enabled) R.drawable.gradient_button_bg else R.drawable.bg_login_button_unable
        )
    }

    /**
     * Reads loginTv.isEnabled, so it must be called after that flag is changed, as both countdown
     * paths do.
     */
    fun handlePhoneCodeState() {
        val enabled = binding.loginTv.isEnabled
        binding.loginTv.setBackgroundResource(
            if (enabled) R.drawable.bg_get_phone_code else R.drawable.bg_get_phone_code_unable
        )
        binding.loginTv.setTextColor(
            Color.parseColor(
                if (enabled) "#FF6236FF" else "#666666"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        UiHelper.setTransparentStatusBar(window, false)
        super.onCreate(savedInstanceState)
        binding = PhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.agreementTv.apply {
            text = createAgreement()

            // Without LinkMovementMethod, the ClickableSpan onClick handlers never fire. The
            // transparent highlight hides the tap flash on the links.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

        }
        binding.loginTv.setOnClickListener {
            if (!phone.phoneValidator()) {
                UiHelper.showToast("手机号格式不正确")
                return@setOnClickListener
            }

            // The SMS request runs off the main thread. All view changes are posted back with
            // runOnUiThread.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val repo = this@PhoneLoginActivity.getApi().sendSmsCode(phone)
                    runOnUiThread {
                        // The screen may have closed while the request ran.
                        if (isDestroyed) return@runOnUiThread
                        if (repo.isSuccess) {
                            binding.loginTv.isEnabled = false
                            handlePhoneCodeState()
                            // The countdown lasts 60000 ms and ticks every 1000 ms. loginTv stays
                            // disabled until onFinish restores its label and enabled state.
                            timer = object : CountDownTimer(
                                60000, 1000
                            ) {
                                override fun onFinish() {
                                    binding.loginTv.text = "验证码"
                                    binding.loginTv.isEnabled = true
                                    handlePhoneCodeState()
                                    timer = null
                                }

                                override fun onTick(time: Long) {
                                    // Integer division drops the remainder, so 59999 ms left shows
                                    // "59s".
                                    binding.loginTv.text = "${time / 1000}s"
                                }
                            }.start()
                        } else {
                            // Falls back to a message built from the response code when the server
                            // sends an empty message.
                            UiHelper.showToast(
                                if (repo.message.isNotEmpty()) repo.message else "获取验证码失败(${repo.code})"
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, network or otherwise, ends here. loginTv stays enabled, so the
                    // user can tap again.
                    e.printStackTrace()
                    runOnUiThread {
                        UiHelper.showToast("网络失败请重试")
                    }
                }
            }

        }
        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps phone in step with the field, with "+" and spaces removed, so the send-code
                // handler validates the current input without reading the field again.
                phone = binding.phoneEt.text.toString().replace("+","").replace(" ", "")
                handleLoginBtnState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.authCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handleLoginBtnState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Keeps the checkbox icon and the getAuthCodeTv background in step with every check
        // change.
        binding.agreementCb.setOnCheckedChangeListener { _, isChecked ->
            binding.agreementCb.setBackgroundResource(
                if (isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect
            )
            handleLoginBtnState()
        }
        binding.getAuthCodeTv.setOnClickListener {
            // Only spaces are stripped here, so a "+" the user typed stays in the number that is
            // validated and sent.
            phone = binding.phoneEt.text.toString().replace(" ", "")
            // The checks run in this order: empty number, number format, empty code, agreement.
            // The first one that fails shows its toast and stops.
            if (TextUtils.isEmpty(phone)) {
                UiHelper.showToast("请输入手机号！")
                return@setOnClickListener
            }
            Log.d("Dev", "phone --> $phone")
            if (!phone.phoneValidator()) {
                UiHelper.showToast("手机号格式不正确！")
                return@setOnClickListener
            }

            val code = binding.authCodeEt.text.toString()
            if (TextUtils.isEmpty(code)) {
                UiHelper.showToast("请输入验证码！")
                return@setOnClickListener
            }
            if (!binding.agreementCb.isChecked) {
                UiHelper.showToast("请先同意用户协议和隐私政策")
                return@setOnClickListener
            }
            // The dialog is dismissed in the callback whatever the result. Code 0 closes the
            // screen, and any other code shows the message or "登录失败(code)".
            LoadingDialogFragment.show(this)
            LoginManager.shared.login(
                phone,
                LoginManager.LoginType.smsCode,
                code
            ) { code, message ->
                LoadingDialogFragment.dismiss()
                if (code != 0) {
                    toastMessage(if (message.isNotEmpty()) message else "登录失败(${code})")
                } else {
                    finish()
                }
            }

        }

        binding.agreementLayout.setOnClickListener {
            // Flipping isChecked also fires the checked-change listener, which sets the same icon
            // and recomputes the button state.
            binding.agreementCb.isChecked = !binding.agreementCb.isChecked
            binding.agreementCb.setBackgroundResource(
                if (binding.agreementCb.isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect
            )
        }

        // Starts unchecked and sets the matching icon, because the checked-change listener only
        // runs on a change.
        binding.agreementCb.isChecked = false
        binding.agreementCb.setBackgroundResource(
            if (binding.agreementCb.isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect
        )
        // The task runs on the Timer's own thread after 500 ms, so focusing and showing the
        // keyboard are posted to the UI thread.
        val focusTimer = Timer()
        focusTimer.schedule(timerTask {
            // The one task has run, so the timer's thread ends.
            focusTimer.cancel()
            // 执行获取焦点的操作，在主线程中更新UI元素
            runOnUiThread {
                binding.phoneEt.requestFocus()
                // 自动打开软键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for the keyboard with no extra show options.
                imm.showSoftInput(binding.phoneEt, 0)
            }
        }, 500) // 延迟500毫秒执行任务
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an active countdown so its onTick and onFinish callbacks do not touch views after
        // the screen is destroyed.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

    }
}
