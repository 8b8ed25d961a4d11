/*
 * Collects feedback text and simulates submitting it. A non-empty entry shows the loading dialog;
 * after a delay the dialog is dismissed, the field is cleared and a success toast is shown. No
 * request is sent in this code.
 */
package com.xy.loveKeyboard.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.ActivityUserCallbackBinding
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.utils.toaster
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.LoadingDialogFragment

class UserCallbackActivity : BaseActivity() {
    private lateinit var binding: ActivityUserCallbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiState.UiHelper.setTransparentStatusBar(window,false)
        UiState.UiHelper.setNavigationBarColor(window)

        binding = ActivityUserCallbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.confirmButton.setOnClickListener {
            onSubmitClick(this, it)
        }

        binding.backButton.setOnClickListener {
            closeActivity(this, it)
        }
    }
    companion object {
        /**
         * 提交按钮点击
         */
        fun onSubmitClick(activity: UserCallbackActivity, view: View) {
            val text = activity.binding.textInput.text
            // Only a zero-length entry is rejected; input made only of spaces passes.
            if (text.isEmpty()) {
                toaster()("请输入您的反馈与投诉")
                return
            }
            LoadingDialogFragment.show(activity)

            // 模拟接口请求
            Handler(Looper.getMainLooper()).postDelayed({
                submitFeedback(activity)
            }, 1200)
        }

        /**
         * 提交反馈逻辑
         */
        fun submitFeedback(activity: UserCallbackActivity) {
            // Dismisses the loading dialog opened by onSubmitClick before clearing the field.
            LoadingDialogFragment.dismiss()
            activity.binding.textInput.setText("")
            toaster()("提交成功")
        }

        /**
         * 关闭当前Activity
         */
        fun closeActivity(activity: UserCallbackActivity, view: View) {
            activity.finish()
        }
    }
}
