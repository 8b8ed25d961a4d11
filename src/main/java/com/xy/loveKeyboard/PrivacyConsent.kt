package com.xy.loveKeyboard

import androidx.fragment.app.FragmentActivity
import com.xy.loveKeyboard.serializers.tokenFlow
import com.xy.loveKeyboard.serializers.tokenStore
import com.xy.loveKeyboard.widgets.MessageDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Token.agreementPrivacy gates login init (DemoApplication) and the network watch (BaseActivity):
 * until it is stored, the user is asked; consent stores it and starts login init, refusal closes.
 */
object PrivacyConsent {
    @JvmStatic
    fun askIfNeeded(activity: FragmentActivity) {
        if (runBlocking { activity.tokenFlow.first().agreementPrivacy }) return
        MessageDialogFragment.show(
            activity.supportFragmentManager,
            "请阅读并同意《用户协议》与《隐私政策》，同意后方可使用一键登录等服务。",
            object : MessageDialogFragment.ActionListener {
                override fun onConfirm() {
                    runBlocking {
                        activity.tokenStore.updateData { it.toBuilder().setAgreementPrivacy(true).build() }
                    }
                    DemoApplication.getContext().initLogin()
                }

                override fun onCancel() {
                    activity.finish()
                }
            },
            confirmText = "同意",
            cancelText = "不同意",
            titleText = "隐私政策",
        )
    }
}
