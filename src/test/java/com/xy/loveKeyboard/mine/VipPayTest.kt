/*
 * Tests the VIP page, its pay dialog and the payment result paths under Robolectric against the
 * test backend. An Events subscriber is registered on the default EventBus before each test and
 * removed after it, and it collects the Alipay and WeChat result events. tearDown also clears the
 * Alipay stub result, so one test's stubbed answer cannot reach the next. The helpers open
 * VipActivity once its products are loaded, read its adapter and pay text, and open the pay dialog
 * through the pay button. The last test pays an order through the backend's notice and checks that
 * the expiry and VIP replies follow.
 */
package com.xy.loveKeyboard.mine

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xy.loveKeyboard.Kit
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.TestBackend
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.data.PayEvent
import com.xy.loveKeyboard.floating.FloatingUtil
import com.xy.loveKeyboard.utils.AliPayEvent
import com.xy.loveKeyboard.widgets.MessageDialogFragment
import com.xy.loveKeyboard.widgets.WebActivity
import com.xy.loveKeyboard.wxapi.PayEventCode
import com.xy.loveKeyboard.wxapi.WXEntryActivity
import com.xy.loveKeyboard.wxapi.WXPayEntryActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.adapter.VipPackageAdapter

@RunWith(RobolectricTestRunner::class)
class VipPayTest {
    /**
     * Keeps events in arrival order. Under EventBus's default posting mode, each one is appended
     * on the thread that posts it.
     */
    class Events {
        val ali = ArrayList<AliPayEvent>()
        val wx = ArrayList<PayEvent>()
        @Subscribe fun onAli(e: AliPayEvent) { ali += e }
        @Subscribe fun onWx(e: PayEvent) { wx += e }
    }

    private val events = Events()
    /**
     * Calls the backend directly, without the UI, to read or change server-side state.
     */
    private val api get() = Api.getInstance()

    @Before
    fun setUp() {
        TestBackend.startApp()
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        PayTask.setStubResult(null, null)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun openVip(): VipActivity {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Waits until the backend's products arrive, then gives 100 ms of clock so the list binds
        // its rows before holders are looked up.
        Kit.idleUntil("products") { adapterOf(activity).products.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    private fun adapterOf(a: VipActivity) =
        a.findViewById<RecyclerView>(R.id.vip_packages_list).adapter as VipPackageAdapter

    private fun payText(a: VipActivity) = a.findViewById<TextView>(R.id.pay_text).text.toString()

    /**
     * idle runs the pending fragment transaction; the cast fails if the click did not show the
     * dialog.
     */
    private fun openPayDialog(a: VipActivity): PayDialogFragment {
        a.findViewById<android.view.View>(R.id.pay_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return a.supportFragmentManager.findFragmentByTag(PayDialogFragment.TAG) as PayDialogFragment
    }

    @Test
    fun vipPageListsSortedProductsAndOpensPayForTheSelection() {
        val activity = openVip()
        val adapter = adapterOf(activity)
        // The adapter keeps its own order, not id order, and position 1 is selected at the start.
        assertEquals(listOf(101L, 104L, 102L, 103L), adapter.products.map { it.id })
        assertEquals(1, adapter.selectedPosition)
        assertEquals("立即支付 198.00元", payText(activity))

        val list = activity.findViewById<RecyclerView>(R.id.vip_packages_list)
        val holder = list.findViewHolderForAdapterPosition(0) as VipPackageAdapter.VipViewHolder
        holder.containerView.performClick()
        assertEquals("立即支付 6.90元", payText(activity))
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.all_content_list).adapter!!.itemCount)

        activity.findViewById<TextView>(R.id.user_agreement).performClick()
        assertEquals(WebActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        // The dialog receives the selected package's id, 101, as text.
        assertEquals("101", openPayDialog(activity).productId)
    }

    @Test
    fun countdownAndBoundsCheckBeforePay() {
        val activity = openVip()
        val list = activity.findViewById<RecyclerView>(R.id.vip_packages_list)
        val tick = (list.findViewHolderForAdapterPosition(0) as VipPackageAdapter.VipViewHolder).pricePerMonthView
        val first = tick.text.toString()
        // Each part of the countdown is two characters, padded with a space; two seconds of clock
        // must change the text.
        assertTrue(first, first.matches(Regex("限时特惠 [ \\d]\\d:[ \\d]\\d:[ \\d]\\d")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(first, tick.text.toString())

        // Position 4 lies past the four products, so paying is refused with a toast and no dialog
        // is shown.
        adapterOf(activity).selectedPosition = 4
        activity.findViewById<android.view.View>(R.id.pay_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择充值项目", toast())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(PayDialogFragment.TAG))
    }

    @Test
    fun alipayUnpaidOnStandInPaidOnlyByTestAndRefusedOrderKeepsDialog() {
        Kit.logIn("13905050001")
        val activity = openVip()
        val dialog = openPayDialog(activity)
        dialog.binding.alipayLl.performClick()
        Kit.idleUntil("unpaid result") { events.ali.isNotEmpty() }
        // With no stubbed result, the first tap posts an unpaid event with code 6001 and shows the
        // matching toast.
        assertEquals(AliPayEvent(false, "6001"), events.ali[0])
        assertEquals("用户中途取消", toast())

        // Once the stub returns 9000, the next tap posts a paid event.
        PayTask.setStubResult("9000", "")
        dialog.binding.alipayLl.performClick()
        Kit.idleUntil("paid result") { events.ali.size == 2 }
        assertEquals(AliPayEvent(true, "9000"), events.ali[1])
        assertEquals("支付成功", toast())
        // The SDK's answer grants nothing: only the provider's notice to the backend does.
        assertEquals(0L, runBlocking { api.getUserInfo() }.data!!.endViptimeMillSec)

        // A dialog for product 999, which the backend refuses, shows the refusal toast, stays open
        // and posts no further Alipay event.
        PayDialogFragment.show(activity.supportFragmentManager, 999L)
        shadowOf(Looper.getMainLooper()).idle()
        val refused = activity.supportFragmentManager.fragments.last() as PayDialogFragment
        refused.binding.alipayLl.performClick()
        Kit.idleUntil("refusal") { toast() == "商品不存在" }
        assertTrue(refused.isAdded)
        assertEquals(2, events.ali.size)

        // An order request that throws ends the loading and keeps the dialog.
        Kit.offline {
            refused.binding.alipayLl.performClick()
            Kit.idleUntil("failure") { toast() == "网络异常" }
        }
        // The loading dialog closes even though the request threw.
        Kit.idleUntil("loading closed") { activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") == null }
        assertTrue(refused.isAdded)
    }

    @Test
    fun wechatNotInstalledEitherButtonClosesPayDialog() {
        // Each alert button gets its own round with a fresh page and dialog, because either button
        // closes the pay dialog.
        for (button in listOf(R.id.confirm, R.id.cancel)) {
            val dialog = openPayDialog(openVip())
            dialog.binding.wechatLl.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val alert = dialog.childFragmentManager.findFragmentByTag("MyAlertDialogFragment") as MessageDialogFragment
            assertEquals("请先安装微信!", alert.requireView().findViewById<TextView>(R.id.message).text.toString())
            alert.requireView().findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(!dialog.isAdded)
        }
    }

    /**
     * Builds an intent to the given entry activity. Its extras hold a PayResp with the given
     * errCode plus the message fields, and the checksum extra is derived from the same content,
     * version and package values.
     */
    private fun wxResponse(cls: Class<*>, errCode: Int): Intent {
        val content = "weixin://sendresp"
        val pkg = "com.tencent.mm"
        val version = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        return Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", WxChecksum.a(content, version, pkg))
    }

    @Test
    fun wechatResponsesMapToPayEventsAndFinish() {
        // The pay entry maps success, failure and cancel to the three event codes; the plain entry
        // activity also reports success for ERR_OK.
        val cases = listOf(
            Triple(WXPayEntryActivity::class.java, ErrCode.ERR_OK, PayEventCode.Success),
            Triple(WXPayEntryActivity::class.java, ErrCode.ERR_COMM, PayEventCode.Fail),
            Triple(WXPayEntryActivity::class.java, ErrCode.ERR_USER_CANCEL, PayEventCode.Cancel),
            Triple(WXEntryActivity::class.java, ErrCode.ERR_OK, PayEventCode.Success))
        for ((cls, err, code) in cases) {
            // Clearing the list before each case makes each assertion see only that activity's
            // events.
            events.wx.clear()
            val activity = Robolectric.buildActivity(cls, wxResponse(cls, err)).setup().get()
            assertEquals(listOf(PayEvent(code)), events.wx)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun paymentNoticeShowsExpiryOnMineAndOpensVipStyles() {
        Kit.logIn("13905050002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Kit.idleUntil("styles") { FloatingUtil.sharedInstance.styles != null }
        val vipStyle = FloatingUtil.sharedInstance.styles!!.first { it.isNeedVip == 1 }
        fun reply(): Pair<Int, List<String>?> {
            var got: Pair<Int, List<String>?>? = null
            FloatingUtil.sharedInstance.fetchAiReply(vipStyle, "今天加班好累") { c, _, r -> got = c to r }
            Kit.idleUntil("reply") { got != null }
            return got!!
        }
        // Before payment, a VIP-only style gets code 10 from fetchAiReply.
        assertEquals(10, reply().first)

        // The order's signed body carries its signature after "&sign="; only that value, sent to
        // the Alipay notice, grants VIP.
        val sign = runBlocking { api.createAndPayOrder(104, 2) }.data!!.alPayOrderSignBody.substringAfter("&sign=")
        // A forged signature is refused, and so is the real one sent to the WeChat notice. It
        // succeeds once on the Alipay notice and is refused when repeated.
        assertNotEquals(0, runBlocking { api.aliPayCallback("forged") }.code)
        assertNotEquals(0, runBlocking { api.weChatPayCallback(sign) }.code)
        val paid = runBlocking { api.aliPayCallback(sign) }
        assertEquals(0, paid.code)
        assertNotEquals(0, runBlocking { api.aliPayCallback(sign) }.code)
        // The expiry comes back as a Double in the untyped data map, so it is converted to Long.
        val expiry = ((paid.data as Map<*, *>)["endViptimeMillSec"] as Double).toLong()
        // The expiry must lie at least 364 days beyond now.
        assertTrue(expiry > System.currentTimeMillis() + 364 * 86_400_000L)

        main.navigationView.selectedItemId = R.id.navigation_mine
        // The Mine page shows the expiry as yyyy-MM-dd in the default locale, followed by the
        // expiry suffix.
        val desc = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expiry)) + "到期"
        val mine = main.mineFragment as FragmentMine
        // Waits until the fragment is resumed and its VIP text matches, since switching tabs and
        // loading the user info happen asynchronously.
        Kit.idleUntil("expiry on Mine") { mine.isResumed && mine.binding.vipDesc.text.toString() == desc }
        mine.binding.btnOpenVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // After payment, the same VIP-only request returns code 0 with replies.
        val (code, replies) = reply()
        assertEquals(0, code)
        assertTrue(replies!!.isNotEmpty())
    }
}
