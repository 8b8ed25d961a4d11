/*
 * Lets a logged-in user change only their gender, using the same two-button toggle as
 * registration. The initial choice comes from LoginManager.shared.loginUserInfo.sex. Saving sends
 * only the sex value through updateUserInfo. Success just closes the screen and posts no event.
 * Failure shows the server message, or a fallback that carries the code.
 */
package com.xy.loveKeyboard.login

import android.os.Bundle
import app.binding.UpdateGenderBinding
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.utils.toast
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import androidx.core.content.ContextCompat

class UpdateGenderActivity : BaseActivity() {

    lateinit var binding: UpdateGenderBinding
    /**
     * Changed only through setSelectedMale, so it matches the highlighted button.
     */
    private var selectedMale = true
    private fun setSelectedMale(value: Boolean) {
        binding.femaleButton.background =
            if (value) null else ContextCompat.getDrawable(this, R.drawable.bg_register_female_border)
        binding.maleButton.background = if (value) ContextCompat.getDrawable(this, R.drawable.bg_register_male_border) else null
        selectedMale = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiState.UiHelper.setTransparentStatusBar(window, false)
        UiState.UiHelper.setStatusBarColor(window)
        binding = UpdateGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backIv.setOnClickListener { finish() }
        binding.toolbar.titleTv.text = "修改性别"

        // Only sex 1 selects male, so 2 and the UserInfo default of 0 both start with female
        // highlighted.
        setSelectedMale(LoginManager.shared.loginUserInfo.sex == 1)

        binding.maleButton.setOnClickListener {
            setSelectedMale(true)
        }
        binding.femaleButton.setOnClickListener {
            setSelectedMale(false)
        }

        binding.nextButton.setOnClickListener {

            LoadingDialogFragment.show(this)
            // Birthday is not passed here, so only sex is sent.
            LoginManager.shared.updateUserInfo(sex = if (selectedMale) 1 else 2) { code, msg, userInfo ->
                LoadingDialogFragment.dismiss()
                // Closes only when code is 0 and userInfo is non-null, and otherwise stays open
                // with a toast.
                if (code == 0 && userInfo != null) {
                    finish()
                } else {
                    var msg = msg
                    if (msg.isEmpty()) {
                        msg = "资料更新失败($code)"
                    }
                    toast(msg)
                }
            }

        }

    }

}
