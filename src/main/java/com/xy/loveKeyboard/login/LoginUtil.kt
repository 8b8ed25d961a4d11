/*
 * Sets up and starts one-tap phone-number login through the JVerification SDK, and falls back to
 * PhoneLoginActivity when that path cannot be used. login checks the device and the SDK init state
 * held in JVerificationLogin.initResult. When init is ready it calls customUIStyle to style the
 * auth page, then runs JVerificationLogin.login; when init is still pending it shows a loading
 * dialog and waits on that LiveData. customUIStyle adds custom views to the SDK page and, once it
 * is laid out, walks the page's view tree with findCbAndLogin to reach the SDK's own privacy
 * checkbox and login button.
 */
package com.xy.loveKeyboard.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jiguang.verifysdk.api.VerifyListener
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.utils.DensityUtil
import com.xy.loveKeyboard.utils.Logger
import com.xy.loveKeyboard.utils.toast
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginUtil {

    companion object {

        /**
         * Holds mutable fields so the recursive search can fill one shared instance in place;
         * either field stays null when no match is found.
         */
        data class CbAndLogin(var cb: CheckBox?, var login: View?)

        /**
         * Depth-first search that stops early only when a call starts with both fields already
         * set, so inside one loop a later CheckBox overwrites an earlier one.
         */
        private fun searchCbAndLogin(viewGroup: ViewGroup, ret: CbAndLogin) {
            if (ret.cb != null && ret.login != null) return
            for (i in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                // The CheckBox test must come before the TextView test, because CheckBox is itself
                // a TextView subclass.
                if (childView is CheckBox) {
                    ret.cb = childView
                } else if (childView is TextView && childView.text == "本机号码一键登录") {
                    ret.login = childView.parent as View
                } else if (childView is ViewGroup) {
                    searchCbAndLogin(childView, ret)
                }
            }
        }

        /**
         * Callers must handle null fields, since nothing here guarantees the SDK page contains a
         * matching checkbox or label.
         */
        fun findCbAndLogin(contentView: ViewGroup): CbAndLogin {
            val ret = CbAndLogin(null, null)
            searchCbAndLogin(contentView, ret)
            Logger.logDebug("Robin", "login btn: ${ret.login}")
            Logger.logDebug("Robin", "login id: ${ret.login?.id}")
            return ret
        }


        @SuppressLint("ResourceType")
        private fun customUIStyle(activity: FragmentActivity) {

            // The same false value sets both the initial checkbox background and setPrivacyState,
            // so the drawn state and the SDK state both start unchecked.
            val isAgree = false
            //增加一个一键登录View
            val params = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val topInfoLayout = View.inflate(activity, R.layout.view_login_top_info, null)
            topInfoLayout.layoutParams = params
            // A high z keeps this header drawn above the SDK's own views.
            topInfoLayout.z = 1000f
            topInfoLayout.findViewById<ImageView>(R.id.backIv).setOnClickListener {
                LoadingDialogFragment.dismiss()
                // The back arrow closes both the loading dialog and the SDK auth page.
                JVerificationInterface.dismissLoginAuthActivity()
            }


            val paramsOneKeyLogin = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val customUiOneKeyLogin = View.inflate(activity, R.layout.view_cover_fast_login, null)
            // The 494 offset matches setLogBtnOffsetY(494), so this fully transparent overlay sits
            // over the SDK login button and takes its taps while it stays visible.
            paramsOneKeyLogin.topMargin = DensityUtil.dpToPx(activity, 494)
            paramsOneKeyLogin.addRule(RelativeLayout.CENTER_HORIZONTAL)
            customUiOneKeyLogin.layoutParams = paramsOneKeyLogin
            customUiOneKeyLogin.z = 1000f
            // Alpha 0 with VISIBLE keeps the overlay unseen but still clickable; only GONE lets
            // taps reach the real button.
            customUiOneKeyLogin.alpha = 0f
            customUiOneKeyLogin.visibility = View.VISIBLE

            //增加一个switch账号按钮View
            val paramsOtherPhone = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val customUiOtherPhone =  View.inflate(activity,R.layout.view_login_by_other_phone, null)
            paramsOtherPhone.topMargin = DensityUtil.dpToPx(activity, 450)
            paramsOtherPhone.addRule(RelativeLayout.CENTER_HORIZONTAL)
            paramsOtherPhone.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            customUiOtherPhone.layoutParams = paramsOtherPhone

            // 获取checkbox 和 login按钮的时候, 在onGlobalLayout中获取
            customUiOtherPhone.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the search and the hookup run only
                    // once.
                    customUiOtherPhone.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Logger.logDebug("customUIStyle", "JiGuangLogin onGlobal Layout${customUiOtherPhone.rootView}")

                    // The search starts from the window's content view, because the SDK widgets
                    // are siblings of this custom view, not its children.
                    val contentView = customUiOtherPhone.rootView.findViewById<ViewGroup>(android.R.id.content)
                    Logger.logDebug("customUIStyle", "contentView${contentView}")

                    val cbLogin =  findCbAndLogin(contentView)
                    cbLogin.cb?.setOnCheckedChangeListener { _, isChecked ->
                        cbLogin.cb?.setBackgroundResource(if (isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect)
                        // Checking the box hides the overlay so the SDK button can be pressed;
                        // unchecking restores the overlay and the toast.
                        customUiOneKeyLogin.visibility = if (isChecked) View.GONE else View.VISIBLE
                    }
                    cbLogin.cb?.setBackgroundResource(if (isAgree) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect)
                    // Stores the found button, or null, for use by JVerificationLogin.
                    JVerificationLogin.loginBtn = cbLogin.login
                }
            })

            // 返回按钮
            val backImage = ImageView(activity).apply {
                setImageResource(R.drawable.ic_back_arrow_black)
            }

            // Top and bottom padding both equal this value and the right padding is twice it,
            // which widens the tap area of the privacy page's back arrow; the negative left margin
            // pulls the arrow toward the edge.
            val width = DensityUtil.dpToPx(activity, 9f)
            val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutParams.leftMargin = -DensityUtil.dpToPx(activity, 21f)
            backImage.layoutParams = layoutParams
            backImage.setPadding(0, width, width * 2, width)

            // Each entry carries a title, a link and a joining word that the SDK places between
            // the names in the privacy text.
            val appPrivacyList = ArrayList<PrivacyBean>().apply {
                add(PrivacyBean("用户协议", "https://app.example/user-protocol.html", "和"))
                add(PrivacyBean("隐私政策", "https://app.example/privacy-protocol.html", "以及"))
            }

            //设置授权界面UI
            val uiConfig = JVerifyUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavHidden(true)
                .setNavTextColor(Color.parseColor("#D9000000"))
                .setNavReturnImgPath("ic_back_arrow_black")
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnWidth(30)
                .setLogoHidden(true)
                .setStatusBarTransparent(true)
                .setVirtualButtonTransparent(true)
                .setStatusBarDarkMode(true)
                .setNumberColor(Color.BLACK)
                .setNumberSize(30)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(409)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(494)
                .setLogBtnHeight(50)
                .setLogBtnWidth(280)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(15)
                .setLogBtnImgPath("bg_login_button")
                .setPrivacyText("我已阅读并同意", "")
                .setPrivacyWithBookTitleMark(true).setPrivacyCheckboxSize(14)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(50)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyNameAndUrlBeanList(appPrivacyList)
                .setPrivacyNavTitleTextColor(Color.parseColor("#D9000000"))
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyStatusBarDarkMode(true)

                .setPrivacyNavReturnBtn(backImage)
                .setAppPrivacyColor(Color.parseColor("#80000000"), Color.parseColor("#9969FF"))
                .setUncheckedImgPath("ic_uncheck_jiguan")
                .setCheckedImgPath("ic_checked_jiguan")
                .setPrivacyCheckboxHidden(false)
                .setPrivacyState(isAgree)
                .setPrivacyCheckboxInCenter(false)
                .setSloganHidden(true)
                //添加自定义布局
                .addCustomView(topInfoLayout,false){_,_ ->
                    Logger.logWarn("Robin", "test")
                }
                .addCustomView(customUiOtherPhone,true){context,_ ->
                    LoadingDialogFragment.dismiss()
                    // Choosing another phone drops the loading dialog and opens the manual
                    // phone-login screen.
                    PhoneLoginActivity.start(context)
                }.addCustomView(customUiOneKeyLogin,false){_,_ ->
                    JVerificationLogin.getOperator(object :JVerificationLogin.JVerificationOperator {
                        override fun operator(operator: String) {
                            // lifecycleScope launches on the main dispatcher and is cancelled when
                            // the activity is destroyed, so the toast runs on the UI thread only
                            // while the activity is alive.
                            activity.lifecycleScope.launch {
                                toast().invoke("同意用户协议和隐私政策")
                            }
                        }
                    })
                }
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNavTransparent(false)
                .setPrivacyTopOffsetY(560)
                .build()
            // Must run before the auth page opens; every path that calls JVerificationLogin.login
            // calls customUIStyle first.
            JVerificationInterface.setCustomUIWithConfig(uiConfig)
        }


        /**
         * Error events go to eventListener as a code and a message: -2 when the device cannot use
         * one-tap verification, -3 when SDK init failed; both cases also open PhoneLoginActivity.
         */
        fun login(activity: FragmentActivity, ls: VerifyListener, eventListener: ((Int, String) -> Unit)?) {
            Logger.logWarn("JVerification", "login showLoading")
            when {
                !JVerificationInterface.checkVerifyEnable(activity)->
                {
                    eventListener?.invoke(-2, "checkVerifyDisEnable")

                    PhoneLoginActivity.start(activity)
                }
                // 判断SDK是否初始化完成
                else -> {
                    Logger.logWarn("JVerification","sdk初始化值->"+JVerificationLogin.initResult.value)
                    // A null value, or one matching none of the three constants, takes no branch,
                    // so nothing shows and no event fires.
                    when(JVerificationLogin.initResult.value){
                        JVerificationLogin.initFail -> {
                            eventListener?.invoke(-3, "initFail")
                            PhoneLoginActivity.start(activity)
                        }
                        JVerificationLogin.initSuccess -> {
                            customUIStyle(activity)
                            // GlobalScope with no dispatcher runs on Dispatchers.Default and is
                            // not tied to the activity lifecycle.
                            GlobalScope.launch {
                                JVerificationLogin.login(activity, ls, eventListener)
                            }
                        }
                        JVerificationLogin.initValue -> {
                            // Init is still pending here, so the page is styled now and login
                            // waits until initResult changes.
                            LoadingDialogFragment.show(activity)
                            customUIStyle(activity)

                            // LiveData first delivers the current pending value, which falls into
                            // the empty else branch. The observer stays registered for the
                            // activity's lifetime, so each later change to success or failure runs
                            // its branch again.
                            JVerificationLogin.initResult.observe(activity, Observer {
                                Logger.logWarn("JVerification","回调observe result->"+JVerificationLogin.initResult.value)
                                when (JVerificationLogin.initResult.value) {
                                    JVerificationLogin.initSuccess -> {
                                        LoadingDialogFragment.dismiss()
                                        GlobalScope.launch {
                                            JVerificationLogin.login(activity,ls,eventListener)
                                        }
                                    }
                                    JVerificationLogin.initFail -> {
                                        // Dismissing the dialog, reporting and navigating are
                                        // posted to the UI thread as one unit.
                                        activity.runOnUiThread {
                                            LoadingDialogFragment.dismiss()
                                            eventListener?.invoke(-3, "initFail")
                                            PhoneLoginActivity.start(activity)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }




}
