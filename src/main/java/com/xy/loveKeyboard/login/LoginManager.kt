/*
 * Keeps the login session in two persistent stores, one holding the access token and one holding
 * the user profile, and wraps the remote login, profile and logout calls around them. Each network
 * method launches on Dispatchers.IO in GlobalScope, writes successful results into the stores,
 * then runs its callback on the main thread. Login state is derived from the stored token: isLogin
 * reads accessToken, which blocks the calling thread until the token flow emits. One-click login
 * goes through LoginUtil, whose token is handed to login as a oneClick login, while logout empties
 * both stores before announcing LogoutSuccessEvent.
 */
package com.xy.loveKeyboard.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.LoginUserInfo
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.api.requestOr520
import com.xy.loveKeyboard.data.LoginSuccessEvent
import com.xy.loveKeyboard.data.LogoutSuccessEvent
import com.xy.loveKeyboard.serializers.tokenFlow
import com.xy.loveKeyboard.serializers.tokenStore
import com.xy.loveKeyboard.serializers.userInfoFlow
import com.xy.loveKeyboard.serializers.userInfoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus

class LoginManager {

    /**
     * The integer value is what login sends to the API as the login type.
     */
    enum class LoginType(val value: Int) {
        smsCode(1), // 短信登录
        oneClick(2), // 一键登录
    }

    companion object {
        @JvmStatic
        val shared = LoginManager()
    }

    /**
     * fetch remote UserInfo to local
     */
    fun fetchUserInfo(function: ((code: Int, message: String, userInfo: UserInfo?) -> Unit)? = null) {
        // When no token is stored, the callback gets -1 at once on the caller's thread, not on the
        // main thread.
        if (this.isLogin) {
            GlobalScope.launch(Dispatchers.IO) {
                // A request that throws is reported as code 520, like the client's own network errors.
                val repo = requestOr520 { DemoApplication.instance.getApi().getUserInfo() }
                // On failure or null data the stored profile is left unchanged, but the callback
                // still receives the response's code, message and data.
                if (repo.isSuccess) {
                    repo.data?.let { user ->
                        DemoApplication.instance.userInfoStore.updateData {
                            remoteUserInfo(user)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    function?.invoke(repo.code, repo.message, repo.data)
                }
            }
        } else {
            function?.invoke(-1, "当前未登录", null)
        }
    }

    /**
     * login
     */
    fun login(
        phone: String,
        type: LoginType = LoginType.smsCode,
        value: String,
        completion: (Int, String) -> Unit
    ) {
        // The value is the SMS code for smsCode logins and the one-click token (sent as jiguangToken)
        // otherwise; the unused one is sent as an empty string.
        val smsCode = if (type == LoginType.smsCode) value else ""
        // For example, oneClick with value "abc" sends smsCode "" and jiguangToken "abc".
        val token = if (type != LoginType.smsCode) value else ""
        GlobalScope.launch(Dispatchers.IO) {
            val api = DemoApplication.instance.getApi()
            val repo = requestOr520 { api.login(phone, type.value, smsCode, jiguangToken = token) }
            val info = repo.data
            // A response marked successful but carrying no data also takes this path, passing on
            // its own code and message.
            if (!repo.isSuccess || info == null) {
                withContext(Dispatchers.Main) {
                    completion.invoke(repo.code, repo.message)
                }
                return@launch
            }
            // The token is written before the profile, so isLogin can already be true while the
            // old profile is still stored.
            val tokenStore = DemoApplication.instance.tokenStore
            tokenStore.updateData {
                it.toBuilder().setToken(info.token).build()
            }
            val userInfoStore = DemoApplication.instance.userInfoStore
            info.userInfo?.let {
                userInfoStore.updateData { _ ->
                    remoteUserInfo(it)
                }
            }
            withContext(Dispatchers.Main) {
                // A first login opens RegisterActivity instead of posting LoginSuccessEvent, yet
                // completion reports 0 in both cases.
                if (info.userInfo?.isFirstLogin == 1) {
                    RegisterActivity.start(DemoApplication.instance)
                } else {
                    EventBus.getDefault().post(LoginSuccessEvent(info))
                }
                completion(0, "")
            }
        }
    }

    /**
     * Show login after the given delay
     */
    fun showLoginActivity(delay: Long) {
        // The top activity is looked up only when the delay ends; if it is not a FragmentActivity,
        // nothing is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = ActivityUtils.getTopActivity()
            if (activity is FragmentActivity) {
                showLoginActivity(activity, null, null)
            }
        }, delay)
    }

    /**
     * Show login
     */
    fun showLoginActivity(
        activity: FragmentActivity,
        listener: ((Int, String) -> Unit)?,
        result: ((Int, String) -> Unit)?
    ) {
        LoginUtil.login(activity, { code, token, msg, response ->
            if (code == 6000) {
                GlobalScope.launch(Dispatchers.IO) {
                    login("", LoginType.oneClick, token) { code, msg ->
                        activity.runOnUiThread {
                            result?.invoke(code, msg)
                        }
                    }
                }
            } else {
                activity.runOnUiThread {
                    result?.invoke(code, "token 获取错误")
                }
            }
        }, listener)
    }

    /**
     * runBlocking holds the calling thread until the store emits, so a call from the main thread
     * stalls the UI.
     */
    val accessToken: String
        get() = runBlocking { DemoApplication.instance.tokenFlow.first().token }

    val loginUserInfo: UserInfo
        get() = runBlocking {
            val stored = DemoApplication.instance.userInfoFlow.first()
            // The stored boolean first-login flag is turned back into 1 or 0 to match the API
            // model.
            return@runBlocking UserInfo(
                stored.uid,
                stored.nickName,
                stored.birthday,
                stored.sex,
                stored.age,
                stored.phone,
                if (stored.isfirstlogin) 1 else 0,
                stored.endViptimeMillSec
            )
        }

    /**
     * check login
     */
    val isLogin: Boolean
        get() = accessToken.length > 0

    /**
     * Logout
     */
    fun logout() {
        GlobalScope.launch(Dispatchers.IO) {
            DemoApplication.instance.tokenStore.updateData {
                it.toBuilder().setToken("").build()
            }
            // The uid is read before the profile is cleared, so the event carries the user who
            // just logged out.
            val uid = DemoApplication.instance.userInfoFlow.first().uid
            DemoApplication.instance.userInfoStore.updateData {
                it.toBuilder().clear().build()
            }
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(LogoutSuccessEvent(uid))
            }
        }
    }

    /**
     * Update remote user info
     */
    fun updateUserInfo(
        nickName: String? = null,
        birthday: String? = null,
        sex: Int? = null,
        completion: ((Int, String, UserInfo?) -> Unit)? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val api = DemoApplication.instance.getApi()
            val repo = requestOr520 { api.updateUserInfo(nickName, birthday, sex) }
            if (repo.isSuccess) {
                // After a successful update the profile is fetched again; if that fetch fails it
                // is ignored, and completion still reports the update response, not the refetched
                // profile.
                val data = requestOr520 { DemoApplication.instance.getApi().getUserInfo() }.data
                data?.let { user ->
                    DemoApplication.instance.userInfoStore.updateData {
                        remoteUserInfo(user)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                completion?.invoke(repo.code, repo.message, repo.data)
            }
        }
    }

    /**
     * Convert UserInfo to LoginUserInfo
     */
    private fun remoteUserInfo(info: UserInfo): LoginUserInfo {
        // String fields are copied only when they are non-null and non-empty; for example, a
        // nickName of "" leaves the builder's default in place, while the numeric fields are
        // always copied.
        var userInfo = LoginUserInfo.newBuilder()
            .setAge(info.age)
            .setIsfirstlogin(info.isFirstLogin == 1)
            .setUid(info.uid)
            .setSex(info.sex)
            .setEndViptimeMillSec(info.endViptimeMillSec)
        if (info.phone?.isNotEmpty() == true) {
            userInfo = userInfo.setPhone(info.phone)
        }
        if (info.birthday?.isNotEmpty() == true) {
            userInfo = userInfo.setBirthday(info.birthday)
        }
        if (info.nickName?.isNotEmpty() == true) {
            userInfo = userInfo.setNickName(info.nickName)
        }
        return userInfo.build()
    }

}
