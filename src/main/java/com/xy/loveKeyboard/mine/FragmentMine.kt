/*
 * Backs the personal-center tab: it shows the logged-in user's nickname, sex, age and VIP expiry,
 * and turns taps into navigation. Display state is read from LoginManager.shared and redrawn by
 * updateUserInfoViews. That runs on every resume, after a fresh user-info fetch when logged in,
 * and on login, register and logout events delivered through EventBus on the main thread. The
 * EventBus registration made in onCreate is undone in onDestroy. Click handlers are top-level
 * functions that take the fragment; VIP, settings and gender go through requireLogin first.
 */
package com.xy.loveKeyboard.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMineBinding
import com.xy.loveKeyboard.data.LoginSuccessEvent
import com.xy.loveKeyboard.data.LogoutSuccessEvent
import com.xy.loveKeyboard.data.RegisterSuccessEvent
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.login.UpdateGenderActivity
import com.xy.loveKeyboard.utils.toaster
import com.xy.loveKeyboard.widgets.ActivityHostFragment
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import com.xy.loveKeyboard.widgets.WebActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import navigation.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.xy.loveKeyboard.widgets.DatePickerBottomSheet

class FragmentMine: ActivityHostFragment() {
    companion object {

        // MARK - init
        @JvmStatic
        fun newInstance(): FragmentMine {
           return FragmentMine()
        }
    }

    /**
     * Assigned in onCreateView. Every method that writes a view reads it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding : FragmentMineBinding


    @SuppressLint("SetTextI18n")
    fun updateUserInfoViews() {
        if (LoginManager.shared.isLogin) {
            val userInfo = LoginManager.shared.loginUserInfo
            binding.ivUsername.text = "Hi，用户${userInfo.nickName}>"
            binding.sexTv.text = if (userInfo.sex == 1) "男" else "女"
            binding.ageTv.text = userInfo.age.toString() + "岁"
            val maxExpire = userInfo.endViptimeMillSec

            if (maxExpire > 0) {
                val date = Date(maxExpire)
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val expireDateStr = formatter.format(date)
                binding.vipDesc.text = "${expireDateStr}到期"
            } else {
                binding.vipDesc.text = "畅玩无限次数享特权"
            }
        } else {
            binding.ivUsername.text = "Hi，立即登录>"
            binding.sexTv.text = ""
            binding.ageTv.text = ""
            binding.vipDesc.text = "畅玩无限次数享特权"
        }
    }
    /**
     * Sets the inherited enabled flag to false when the fragment is constructed.
     */
    init {
        enabled = false
    }
    /**
     * 系统生命活动回调方法，页面初始化/页面创建时会回调。在这里完成一些变量的初始化等操作。
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * When logged in, the views are redrawn only inside the fetch callback, whatever code it
     * reports, so they show the refreshed profile. When logged out, they are redrawn at once.
     */
    override fun onResume() {
        super.onResume()
        if (LoginManager.shared.isLogin) {
            LoginManager.shared.fetchUserInfo { code, msg, info ->
                updateUserInfoViews()
            }
        } else {
            updateUserInfoViews()
        }
    }

    /**
     * 系统生命活动回调方法，在onCreateView调用完毕后会立即调用。
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOpenVip.setOnClickListener {
            clickVip(this, it)
        }
        binding.ivUsername.setOnClickListener {
            clickSettings(this, it)
        }
        binding.genderLayout.setOnClickListener {
            clickUpdateGender(this, it)
        }
        binding.aboutUs.setOnClickListener {
            clickAboutUs(this, it)
        }
        binding.csLayout.setOnClickListener {
            clickCustomerService(this, it)
        }
        binding.callback.setOnClickListener {
            clickFeedback(this, it)
        }
        binding.videoTeach.setOnClickListener {
            clickTutorial(this, it)
        }
        binding.ageContainer.setOnClickListener {
            showBirthdayPicker(this, it)
        }

    }

    /**
     * 已登录时直接执行，否则先拉起登录
     */
    fun requireLogin(finished: () -> Unit) {
        if (LoginManager.shared.isLogin) {
            finished();
        } else {
            LoadingDialogFragment.show(requireActivity())
            LoginManager.shared.showLoginActivity(requireActivity(), { result, msg ->
                when (result) {
                    -3, -2, 2 -> {
                        LoadingDialogFragment.dismiss()
                    }
                }
            }, null)
        }
    }

    fun navigateToSettings() {
        // Pushes a new SettingFragment under the tag setting through the shared navigator.
        FragmentNavigator.getInstance().addFragment(SettingFragment(), "setting")
    }

    fun navigateToVip() {
        val intent = Intent(requireContext(), VipActivity::class.java)
        requireActivity().startActivity(intent)
    }
    /**
     * The three subscribers ignore the event payload and just redraw from LoginManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: LoginSuccessEvent?) {
        updateUserInfoViews()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerSuccessEvent(event: RegisterSuccessEvent?) {
        updateUserInfoViews()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutSuccessEvent(event: LogoutSuccessEvent?) {
        updateUserInfoViews()
    }

}
/**
 * Opens a date picker seeded with the stored birthday, or with a fixed default when that is an
 * empty string; null is passed on unchanged. Dates after now cannot be picked. On selection it
 * shows the loading dialog and sends the birthday with a midnight time appended. The reply always
 * dismisses the dialog. Code 0 with non-null info counts as success and redraws the views;
 * anything else toasts the returned message.
 */
fun showBirthdayPicker(fragment: FragmentMine, view: View) {
    val birthday = LoginManager.shared.loginUserInfo.birthday
    val picker = DatePickerBottomSheet(
        context = fragment.requireContext(),
        defaultData = birthday?.ifEmpty { "2005-01-01 00:00:00" },
        maxDate = System.currentTimeMillis(),
        minDate = null,
        dateFormat = "yyyy-MM-dd HH:mm:ss",
        onDateSelected = { dateStr ->
            LoadingDialogFragment.show(fragment.requireActivity())
            LoginManager.shared.updateUserInfo(birthday = "$dateStr 00:00:00") { code, message, info ->
                LoadingDialogFragment.dismiss()
                if (code == 0 && info != null) {
                    toaster()("更新成功")
                    refreshUserInfoViews(fragment)
                } else {
                    toaster()(message)
                }
            }

        }
    )
    picker.show()
}

private fun goToSettings(fragment: FragmentMine) {
    fragment.navigateToSettings()
}
private fun goToVip(fragment: FragmentMine) {
    fragment.navigateToVip()
}
private fun refreshUserInfoViews(fragment: FragmentMine) {
    fragment.updateUserInfoViews()
}
/**
 * The VIP, settings and gender handlers wrap their navigation in requireLogin. The handlers after
 * them open their screens without checking login.
 */
private fun clickVip(fragment: FragmentMine, view: View) {
    fragment.requireLogin {
        goToVip(fragment)
    }
}
private fun clickSettings(fragment: FragmentMine, view: View) {
    fragment.requireLogin {
        goToSettings(fragment)
    }
}
private fun clickUpdateGender(fragment: FragmentMine, view: View) {
    fragment.requireLogin {
        val intent = Intent(fragment.requireContext(), UpdateGenderActivity::class.java)
        fragment.requireActivity().startActivity(intent)
    }
}
private fun clickAboutUs(fragment: FragmentMine, view: View) {
    val intent = Intent(fragment.requireContext(), AboutUsActivity::class.java)
    fragment.requireActivity().startActivity(intent)
}
private fun clickCustomerService(fragment: FragmentMine, view: View) {
    WebActivity.start(fragment.requireContext(), "客服", "https://www.vendor.example/customer.html")
}
private fun clickFeedback(fragment: FragmentMine, view: View) {
    val intent = Intent(fragment.requireContext(), UserCallbackActivity::class.java)
    fragment.requireActivity().startActivity(intent)
}
private fun clickTutorial(fragment: FragmentMine, view: View) {
    WebActivity.start(fragment.requireContext(), "使用教程", "https://www.vendor.example/usingtutorials.html")
}
