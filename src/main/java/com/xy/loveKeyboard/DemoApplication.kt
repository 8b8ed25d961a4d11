/*
 * This application class keeps the running instance and the most recently resumed activity in
 * companion fields, so other code can reach them through static getters without holding a Context.
 * On startup it calls setAuth with false on both SDK interfaces and stores itself. It then blocks
 * until tokenFlow gives its first value, and it starts login only when that value shows the
 * privacy agreement was accepted. Last, it registers an ActivityTracker that counts started
 * activities, records the resumed one and restyles the status bar of the two SDK login screens.
 */
package com.xy.loveKeyboard

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.CtLoginActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.xy.loveKeyboard.login.JVerificationLogin
import com.xy.loveKeyboard.serializers.tokenFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DemoApplication: Application(){
     companion object {
        /**
         * lateinit, so getContext throws until onCreate has called setContext.
         */
        private lateinit var context: DemoApplication

        private lateinit var currentActivity: Activity

        /**
         * Goes up on each start and down on each stop, so it stays above zero while any activity
         * is started; for example, A starts (1), B starts (2), A stops (1).
         */
        private var activityCount = 0

        val TAG: String = "MyApplication"

        fun getContext(): DemoApplication {
            return context
        }

        fun getApp(): DemoApplication {
            return getContext()
        }

        val instance: DemoApplication
            get() = getContext()

        fun setContext(context: DemoApplication) {
            Companion.context = context
        }

        fun getCurrentActivity(): Activity {
            return currentActivity
        }

        fun setCurrentActivity(currentActivity: Activity) {
            Companion.currentActivity = currentActivity
        }
    }

    override fun onCreate() {
        super.onCreate()

        JVerificationInterface.setAuth(this,false);
        JCollectionAuth.setAuth(this,false)

        // Stored before the token read and initLogin, so getContext works from this point on.
        setContext(this)

        // runBlocking holds the main thread until tokenFlow emits its first value.
        val token = runBlocking { this@DemoApplication.tokenFlow.first() }
        if (token.agreementPrivacy) {
            initLogin()
        }
        activityCount = 0
        registerActivityLifecycleCallbacks(ActivityTracker())
    }


    fun initLogin() {
        JVerificationLogin.init(this)
    }

    private class ActivityTracker : ActivityLifecycleCallbacks {
        /**
         * Holds whether the last stopped activity stopped for a configuration change; the next
         * start resets it.
         */
        private var changingConfigurations = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only these two SDK login screens get dark status-bar icons on a black bar.
            if(activity is GenLoginAuthActivity || activity is CtLoginActivity ){
                ViewCompat.getWindowInsetsController(activity.window.decorView)?.setAppearanceLightStatusBars(true)
                activity.window.statusBarColor = Color.BLACK
            }
        }

        override fun onActivityStarted(activity: Activity) {
            activityCount++
            changingConfigurations = false

        }
        override fun onActivityResumed(activity: Activity) {
            setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            activityCount--
            changingConfigurations = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
