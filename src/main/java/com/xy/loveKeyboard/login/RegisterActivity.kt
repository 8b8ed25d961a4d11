/*
 * Collects a gender and a birthday for a new account and sends both through
 * LoginManager.shared.updateUserInfo. The two gender buttons go through setSelectedMale, which
 * keeps the highlighted border and selectedMale in step. The birthday button opens a date picker
 * whose callback fills birthday. On success the returned UserInfo is posted as a
 * RegisterSuccessEvent on the default EventBus and the screen closes. On failure a toast shows the
 * server message, or a fallback that carries the code.
 */
package com.xy.loveKeyboard.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.RegisterBinding
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.data.RegisterSuccessEvent
import com.xy.loveKeyboard.utils.toast
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import org.greenrobot.eventbus.EventBus
import com.xy.loveKeyboard.widgets.DatePickerBottomSheet
import androidx.core.content.ContextCompat

class RegisterActivity : BaseActivity() {

    companion object {
        private val TAG = RegisterActivity::class.java.toString()
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such
         * as the application context.
         */
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    lateinit var binding: RegisterBinding
    /**
     * Only code in this class can write it, and only setSelectedMale does, so the value and the
     * highlighted button stay in step.
     */
    var selectedMale = true
        private set
    /**
     * Stays empty until a date is picked, and nextButton refuses to submit while it is empty.
     */
    var birthday = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.color.fragment_bg)
        window.statusBarColor = 0xFFF8F8F8.toInt()

        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding = RegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backIv.setOnClickListener { finish() }
        binding.toolbar.titleTv.text = "注册"

        // Male is highlighted before any tap, which matches the field's initial true.
        setSelectedMale(true)

        binding.maleButton.setOnClickListener {
            setSelectedMale(true)
        }
        binding.femaleButton.setOnClickListener {
            setSelectedMale(false)
        }

        binding.birthdayButton.setOnClickListener {
            // The picker opens at the last chosen birthday, or at the fixed default when none is
            // chosen. The callback stores the date with a midnight time appended, while the button
            // shows only the picked string.
            DatePickerBottomSheet(
                this, birthday.ifEmpty { "2005-01-01 00:00:00" },
                System.currentTimeMillis(), null, "yyyy-MM-dd HH:mm:ss"
            ) { dateStr: String ->
                birthday = dateStr + " 00:00:00"
                binding.birthdayButton.text = dateStr
            }.show()
        }

        binding.nextButton.setOnClickListener {

            if (birthday.isEmpty()) {
                toast("请选择生日")
                return@setOnClickListener
            }
            LoadingDialogFragment.show(this)
            // Sex is sent as 1 for male and 2 for female. The callback dismisses the loading
            // dialog first on every outcome.
            LoginManager.shared.updateUserInfo(birthday = birthday, sex = if (selectedMale) 1 else 2) { code, msg, userInfo ->
                LoadingDialogFragment.dismiss()
                // Success needs both code 0 and a non-null userInfo, so code 0 with null user info
                // still takes the error branch.
                if (code == 0 && userInfo != null) {
                    EventBus.getDefault().post(RegisterSuccessEvent(userInfo))
                    finish()
                } else {
                    var msg = msg
                    // With code 500 and an empty msg, the fallback text ends in "(500)".
                    if (msg.isEmpty()) {
                        msg = "资料更新失败($code)"
                    }
                    toast(msg)
                }
            }

        }


    }


    /**
     * Exactly one button gets its border drawable, and the other's background is cleared to null.
     */
    fun setSelectedMale(value: Boolean) {
        binding.femaleButton.background =
            if (value) null else ContextCompat.getDrawable(this, R.drawable.bg_register_female_border)
        binding.maleButton.background = if (value) ContextCompat.getDrawable(this, R.drawable.bg_register_male_border) else null
        selectedMale = value
    }

}
