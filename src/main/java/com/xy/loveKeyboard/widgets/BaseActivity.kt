/*
 * Base activity that marks every window as secure. Once the stored token reports privacy
 * agreement, it also listens for connectivity and proxy broadcasts while resumed. onResume
 * registers the receiver and onPause unregisters it, so the two run as a pair. The baseband check
 * reads a hidden system property through reflection and does not depend on the lifecycle.
 */
package com.xy.loveKeyboard.widgets

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Proxy
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.xy.loveKeyboard.serializers.tokenFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Method

open class BaseActivity : AppCompatActivity() {

    private var receiver: BroadcastReceiver? = null

    /**
     * 判断基带版本是否包含 1.0.0.0
     */
    @SuppressLint("PrivateApi")
    fun checkFeaturesByBaseBand(): Boolean {
        // SystemProperties is not public API, so it is reached through reflection. Any failure
        // gives null, and the check then returns false.
        val baseBandVersion: String? = try {
            val classType = Class.forName("android.os.SystemProperties")
            val getMethod: Method = classType.getMethod("get", String::class.java)
            getMethod.invoke(
                null,
                "gsm.version.baseband"
            ) as String?
        } catch (e: Exception) {
            null
        }
        return baseBandVersion?.contains("1.0.0.0") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        // Both onCreate overloads set it because the system calls only one of them.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        receiver?.run {
            unregisterReceiver(this)
        }
    }

    fun checkNetWorkAndExitIfNeed(){
    }

    override fun onResume() {
        super.onResume()
        // 仅在用户同意隐私协议后监听网络与代理变化
        if (!runBlocking {
                this@BaseActivity.tokenFlow.first().agreementPrivacy
            })
            return
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                checkNetWorkAndExitIfNeed()
            }
        }
        // Runs the check once right away, before any broadcast arrives.
        checkNetWorkAndExitIfNeed()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(Proxy.PROXY_CHANGE_ACTION)
        registerReceiver(receiver, filter)
    }
}
