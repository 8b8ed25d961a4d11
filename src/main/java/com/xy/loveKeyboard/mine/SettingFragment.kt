/*
 * Settings page that shows the logged-in user's nick name and phone and offers back, delete
 * account and logout. The view is inflated into binding in onCreateView, and onViewCreated fills
 * it and wires its clicks. Closing goes through OverlayManager, which removes whatever overlay it
 * currently holds.
 */
package com.xy.loveKeyboard.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSettingBinding
import com.xy.loveKeyboard.login.DeleteAccountActivity
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.widgets.ActivityHostFragment
import overlay.OverlayManager

/**
 * Settings page opened from the Mine tab through FragmentNavigator; the bottom navigation stays
 * hidden while it is attached.
 */
class SettingFragment : ActivityHostFragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read once, so changes to the logged-in user while the page is open are
        // not shown.
        val userInfo = LoginManager.shared.loginUserInfo
        binding.nickNameTv.text = userInfo.nickName
        binding.phoneTv.text = userInfo.phone

        binding.ivBack.setOnClickListener {
            close()
        }
        binding.rlDeleteAccount.setOnClickListener {
            startActivity(Intent(requireContext(), DeleteAccountActivity::class.java))
        }
        binding.tvLogout.setOnClickListener {
            LoginManager.shared.logout()
            close()
        }
    }

    private fun close() {
        OverlayManager.getInstance().dismiss()
    }
}
