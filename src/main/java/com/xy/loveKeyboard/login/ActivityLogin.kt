/*
 * Login screen that draws under a transparent status bar and waits on the default EventBus for a
 * login or registration success. Either event opens MainActivity and closes this screen. The
 * screen registers with the bus in onCreate and unregisters in onDestroy, so only events posted
 * while it exists reach it.
 */
package com.xy.loveKeyboard.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.LoginBinding
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.data.LoginSuccessEvent
import com.xy.loveKeyboard.data.RegisterSuccessEvent
import com.xy.loveKeyboard.widgets.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页（采用 ViewBinding）
 */
class ActivityLogin : BaseActivity() {
    lateinit var binding: LoginBinding

    /**
     * Subscribed on MAIN, so startActivity and finish run on the UI thread whatever thread posted
     * the event. The event's contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: LoginSuccessEvent?) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 处理系统 UI
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        window.statusBarColor = Color.TRANSPARENT

        EventBus.getDefault().register(this)

        // 空点击监听，仅使这些控件可点击
        binding.loginButton.setOnClickListener { }
        binding.privacyPolicyText.setOnClickListener { }
        binding.userAgreementText.setOnClickListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerSuccessEvent(event: RegisterSuccessEvent?) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
