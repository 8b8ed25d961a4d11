/*
 * Receives results that the WeChat SDK delivers back to the app and turns them into a PayEvent on
 * the default EventBus. onCreate, and onNewIntent for a reused instance, pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp here. onResp maps the error code to a
 * PayEventCode, posts it and finishes.
 */
package com.xy.loveKeyboard.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.loveKeyboard.data.PayEvent
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate, which always runs before onNewIntent.
     */
    lateinit var iwxapi: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).apply {
            handleIntent(intent, this@WXEntryActivity)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads return this new intent rather than the launch one.
        setIntent(intent)
        iwxapi.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq?) {
        Log.d("Seven", "wx pay onReq${req}")
    }

    /**
     * For example, a user-cancel code falls to the else branch and posts Cancel.
     */
    override fun onResp(resp: BaseResp) {
        Log.d("Seven", "${resp.transaction},${resp.openId}")
        // Any code other than success or a general error counts as cancelled
        val status = when (resp.errCode) {
            BaseResp.ErrCode.ERR_COMM -> PayEventCode.Fail
            BaseResp.ErrCode.ERR_OK -> PayEventCode.Success
            else -> PayEventCode.Cancel
        }
        if (status == PayEventCode.Success) {
            // Subscribers get the PayEvent; finishing keeps this screen from staying visible.
            EventBus.getDefault().post(PayEvent(status))
            finish()
        }else{
            EventBus.getDefault().post(PayEvent(status))
            finish()
        }
    }
}
