/*
 * Shows a static service page with the shared status and navigation bar styling. Its only
 * interaction is the back button, which finishes the activity through the companion handler.
 */
package com.xy.loveKeyboard.mine

import android.os.Bundle
import android.view.View
import app.binding.ServiceBinding
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.widgets.BaseActivity

class ServiceActivity : BaseActivity() {
    private lateinit var binding: ServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiState.UiHelper.setTransparentStatusBar(window,false)
        UiState.UiHelper.setNavigationBarColor(window)

        binding = ServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            closeActivity(this, it)

        }
    }
    companion object{
        /**
         * 关闭当前Activity
         */
        fun closeActivity(activity: ServiceActivity, view: View) {
            // Ends this screen and returns to whichever one launched it.
            activity.finish()
        }
    }
}
