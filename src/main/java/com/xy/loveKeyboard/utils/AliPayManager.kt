/*
 * Runs an Alipay payment on a new thread, since payV2 blocks, and delivers the result map on the
 * main looper, where it becomes a PayResult that is both posted as an AliPayEvent and passed to
 * the stored callback.
 */
package com.xy.loveKeyboard.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import org.greenrobot.eventbus.EventBus

object AliPayManager {

    private const val MSG_PAY_RESULT = 1

    private class PayHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what != MSG_PAY_RESULT) return
            val result = PayResult(msg.obj as Map<String, String>)
            EventBus.getDefault().post(AliPayEvent(result.resultStatus == "9000", result.resultStatus))
            // One callback slot is shared: calling pay again before this runs replaces it, and
            // clearing it afterwards makes each stored callback fire at most once.
            completionCallback?.invoke(result)
            completionCallback = null
        }

    }

    //保存结果回调
    private var completionCallback: ((PayResult) -> Unit)?=null


    private val handler = PayHandler(Looper.getMainLooper())

    private fun runPay(activity: Activity, orderInfo: String) {
        val aliPay = PayTask(activity)
        val result: Map<String, String> = aliPay.payV2(orderInfo, true)
        val msg = Message.obtain()
        msg.what = MSG_PAY_RESULT
        msg.obj = result
        handler.sendMessage(msg)
    }

    fun pay(activity: Activity, orderInfo: String, completion: (PayResult) -> Unit) {
        this.completionCallback = completion
        val payThread = Thread {
            runPay(activity, orderInfo)
        }

        payThread.start()
    }


}
