/*
 * Shows the about page and routes its taps. The user agreement, privacy policy and filing-record
 * entries each open WebActivity with a fixed title and page address, and the back button finishes
 * the activity. Window styling is applied before the layout is inflated and set as content, and
 * listeners are attached only after binding exists.
 */
package com.xy.loveKeyboard.mine

import android.os.Bundle
import android.view.View
import app.binding.AboutUsBinding
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.WebActivity

class AboutUsActivity : BaseActivity() {
    private lateinit var binding: AboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiState.UiHelper.setTransparentStatusBar(window,false)
        UiState.UiHelper.setNavigationBarColor(window)

        binding = AboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.userAgreement.setOnClickListener { openUserAgreement(this,it)}
        binding.privacyPolicy.setOnClickListener { openPrivacyPolicy(this,it)}
        binding.bottomIcp.setOnClickListener { openBeianRecord(this, it)}
        binding.ivBack.setOnClickListener { closeActivity(this, it)}
    }

    /**
     * Handlers are static and receive the activity explicitly. The clicked view is passed in, but
     * which page opens depends only on which handler runs.
     */
    companion object {
        /**
         * 打开用户协议页面
         */
        fun openUserAgreement(activity: AboutUsActivity, view: View) {
            WebActivity.start(activity, "用户协议", "https://www.vendor.example/user-protocol.html")
        }

        /**
         * 打开隐私政策页面
         */
        fun openPrivacyPolicy(activity: AboutUsActivity, view: View) {
            WebActivity.start(activity, "隐私协议", "https://www.vendor.example/privacy-protocol.html")
        }

        /**
         * 打开备案信息页面
         */
        fun openBeianRecord(activity: AboutUsActivity, view: View) {
            WebActivity.start(activity, "备案", "https://beian.miit.gov.cn/")
        }

        /**
         * 关闭当前Activity
         */
        fun closeActivity(activity: AboutUsActivity, view: View) {
            activity.finish()
        }
    }
}
