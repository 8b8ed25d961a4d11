/*
 * Wraps the Jiguang verification SDK for one-tap phone login and shares its state through this
 * singleton. init turns on the SDK's auth flags, initializes it, and after a successful init runs
 * a pre-login; the outcome is posted to initResult as initSuccess or initFail. After a successful
 * pre-login, getOperator fills the cached operator string. login closes any open auth page, opens
 * a new one, and hands page events and the result to the caller on the activity's UI thread.
 */
package com.xy.loveKeyboard.login

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.utils.Logger
import com.xy.loveKeyboard.utils.nullToEmpty
import com.xy.loveKeyboard.widgets.LoadingDialogFragment

@SuppressLint("StaticFieldLeak")
object JVerificationLogin {
    /**
     * initResult starts at this value and stays there until init's callbacks post initSuccess or
     * initFail.
     */
    val initValue = -1
    val initSuccess = 1
    val initFail = 0

    /**
     * postValue is used so that the SDK callbacks can update the value from any thread.
     */
    private val _initResult = MutableLiveData<Int>(initValue)
    val initResult: MutableLiveData<Int> = _initResult
    var loginBtn: View? = null
    /**
     * Holds the cached carrier name. It is empty until a token request succeeds, and it is reset
     * to empty when a request fails.
     */
    var operator = ""

    fun init(application: Application) {
        JVerificationInterface.setAuth(application, true)
        JCollectionAuth.setAuth(application, true)
        JVerificationInterface.setDebugMode(false)
        val startTime = System.currentTimeMillis()
        JVerificationInterface.init(
            application
        ) { code, result ->
            Logger.logWarn(
                "JVerification",
                "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - startTime) + " isMainProcess:true"
            )
            // Only code 8000 counts as a successful init. Any other code skips the pre-login and
            // posts initFail below.
            if (code == 8000) {
                Logger.logWarn("JVerification", "初始化成功")
                Logger.logWarn("JVerification", "support login: " + JVerificationInterface.checkVerifyEnable(application) + "  isMainProcess:true")
                // The value is fixed at true and only appears in log text.
                val isMainProcess = true
                Logger.logWarn("JVerification", "clearPreLoginCache isMainProcess:$isMainProcess")
                // The cached pre-login result is cleared first, so preLogin with its 10000 ms
                // timeout always runs a new request.
                JVerificationInterface.clearPreLoginCache()
                Logger.logWarn("JVerification", "begin preLogin isMainProcess:$isMainProcess")
                JVerificationInterface.preLogin(
                    application,
                    10000
                ) { code, content, msg ->
                    Logger.logDebug(
                        "JVerification",
                        "preLogin result : " + code + "  " + content + " isMainProcess:" + isMainProcess
                    )
                    // Only code 7000 is a success. getOperator(null) then warms the operator cache
                    // with no listener to notify.
                    if (code == 7000) {
                        Logger.logWarn("JVerification", "初始化成功，通知出去")
                        _initResult.postValue(initSuccess)
                        getOperator(null)
                    } else {
                        Logger.logWarn("JVerification", "初始化失败，通知出去")
                        _initResult.postValue(initFail)
                    }
                }
                // Returning here keeps the initFail post below from also firing after a successful
                // init, because preLogin's callback posts the result itself.
                return@init
            }
            Logger.logWarn("JVerification", "初始化失败，通知出去")
            _initResult.postValue(initFail)
        }
    }

    /**
     * 使用极光SDK进行登录授权操作
     *
     * @param context 上下文对象，用于获取当前Activity
     * @param ls 授权结果的监听器
     * @param eventListener 登录事件的监听器
     */
    fun login(
        context: FragmentActivity,
        ls: VerifyListener,
        eventListener: ((cmd: Int, msg: String) -> Unit)?
    ) {
        Logger.logWarn("JVerification", "JVerification login")

        Logger.logWarn("JVerification", "dismissLoginAuthActivity")
        // Any auth page already showing is closed before a new one opens, so repeated calls do not
        // stack pages.
        JVerificationInterface.dismissLoginAuthActivity()

        // 授权登录
        val loginSettings = LoginSettings()
        loginSettings.setAutoFinish(true)
        // The auth page closes itself after a result, and the request times out after 15000 ms.
        loginSettings.setTimeout(15000)
        //设置控件监听
        loginSettings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                // Page events can arrive off the UI thread, so they are moved onto the activity's
                // UI thread before eventListener runs.
                context.runOnUiThread {
                    Logger.logDebug("JVerification", "[onEvent]. cmd=$cmd message=$msg")
                    eventListener?.invoke(cmd, msg)
                }
            }
        })

        Logger.logWarn("JVerification", "begin loginAuth")
        JVerificationInterface.loginAuth(
            context, loginSettings
        ) { code, content, operator, msg ->
            context.runOnUiThread {
                Logger.logDebug("JVerification", "[ code=$code message=$content operator=$operator]")
                // Null content and operator values reach the listener as empty strings. The
                // loading dialog is dismissed only after the listener returns.
                ls.onResult(code, nullToEmpty(content), nullToEmpty(operator), msg)
                LoadingDialogFragment.dismiss()
                // 结果码不是6000或6002时，转到手机号登录页
                if (code != 6000 && code != 6002) PhoneLoginActivity.start(
                    context
                )
            }
        }
    }

    /**
     * 获取SIM卡的运营商相关信息。
     *
     */
    fun getOperator(listener: JVerificationOperator?) {
        // A cached value returns at once without a request. An empty cache sends a new token
        // request on every call.
        if (operator.isNotEmpty()) {
            listener?.operator(operator)
            return
        }

        // The token request uses a 3000 ms timeout. Code 2000 stores the operator, while any other
        // code clears the cache and passes an empty string, so a later call tries again.
        JVerificationInterface.getToken(
            DemoApplication.getContext(),
            3000
        ) { code, token, operator, msg ->
            if (code == 2000) {
                Logger.logDebug("customUIStyle", "token=$token, operator=$operator")
                JVerificationLogin.operator = operator
                listener?.operator(operator)
            } else {
                Logger.logDebug("customUIStyle", "code=$code, message=$token")
                JVerificationLogin.operator = ""
                listener?.operator("")
            }
        }
    }

    interface JVerificationOperator {
        fun operator(operator: String)
    }

}
