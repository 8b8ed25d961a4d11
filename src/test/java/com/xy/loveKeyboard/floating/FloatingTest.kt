/*
 * Drives the floating ball, its reply panel, the transparent clipboard activity and the older
 * floating window through Robolectric against the shared test backend. Before each test, setUp
 * runs the app's manifest provider and brings up that backend. The helpers then start the ball
 * service, open its panel, and find views among the windows that the shadow window manager records
 * in wm. Main-looper work moves forward in two ways: idleUntil polls a condition with real sleeps
 * so that requests on other threads can finish, and later moves the looper's clock forward so that
 * posted delays come due.
 */
package com.xy.loveKeyboard.floating

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.xy.loveKeyboard.Kit
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.TestBackend
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.login.PhoneLoginActivity
import com.xy.loveKeyboard.mine.VipActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Native graphics: text is measured as on a device, so the panel lays out its reply list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Set by startBall or by the floating-window test; helpers that read it must run after one of
     * those, as the lateinit property throws otherwise.
     */
    private lateinit var wm: ShadowWindowManagerImpl

    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    /**
     * Polls up to 150 times. Each pass runs queued main-looper tasks, returns as soon as cond
     * holds, and otherwise sleeps 20 ms. A backend reply on another thread therefore gets about
     * three seconds of wall time before the test fails with the given name.
     */
    private fun idleUntil(what: String, cond: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out waiting for $what")
    }

    /**
     * Advances the main looper's clock by ms and runs every task that comes due, without waiting
     * in real time.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A null phone logs out and waits until the login state clears. Otherwise the helper asks the
     * backend to send an SMS code for the number, reads that code back from the server, and logs
     * in with it. The wait ends on the login callback, whatever arguments it gets.
     */
    private fun setLogin(phone: String?) {
        if (phone == null) {
            LoginManager.shared.logout()
            return idleUntil("logout") { !LoginManager.shared.isLogin }
        }
        runBlocking { app.getApi().sendSmsCode(phone) }
        var done = false
        LoginManager.shared.login(phone, value = TestBackend.server.smsCodeFor(phone)) { _, _ -> done = true }
        idleUntil("login") { done }
    }

    /** Starts FloatingBallService with no styles fetched or cached yet; returns the ball. */
    private fun startBall(): View {
        // Clearing both the in-memory styles and the cached preference forces the service to fetch
        // styles from the backend. The wait below observes that fetch through aiStyles.
        FloatingUtil.sharedInstance.styles = null
        SPStaticUtils.remove(FloatingUtil.AI_REPLY_STYLES_KEY)
        val service = Robolectric.buildService(FloatingBallService::class.java).create().get()
        wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        idleUntil("styles") { FloatingUtil.sharedInstance.aiStyles != null }
        return wm.views.last()
    }

    /**
     * Tapping the ball adds the panel as a further window. The 400 ms of clock let posted work
     * run, and the panel is then the window that contains copyView.
     */
    private fun openPanel(): View {
        startBall().performClick()
        later(400)
        return wm.views.first { it.findViewById<View>(R.id.copyView) != null }
    }

    /**
     * Floating toasts are windows as well, so the newest window is read as a TextView. Call this
     * only right after a toast and before any other window is added.
     */
    private fun floatingToast() = (wm.views.last() as TextView).text.toString()

    /**
     * A null text empties the clipboard before the paste tap, so callers can check that the shown
     * text outlives an empty clip.
     */
    private fun paste(panel: View, text: String?) {
        if (text == null) clipboard.clearPrimaryClip() else clipboard.setPrimaryClip(ClipData.newPlainText("t", text))
        panel.findViewById<View>(R.id.copyView).performClick()
    }

    /**
     * Searches only the laid-out children for a chip with that exact title, and throws if none
     * shows it.
     */
    private fun pickStyle(panel: View, name: String) {
        val rv = panel.findViewById<RecyclerView>(R.id.models_rv)
        (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.first { it.text == name }.performClick()
    }

    /**
     * A visible loading container marks a reply request in flight.
     */
    private fun loading(panel: View) = panel.findViewById<View>(R.id.loading_container).visibility == View.VISIBLE

    @Test
    fun homeStartsBallAfterOverlayPermission() {
        // With the permission denied, the first tap opens the overlay settings for result with
        // request code 100. A cancelled result only shows the denial toast and starts no service.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.start_floating_ball)
        button.performClick()
        var request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(100, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("悬浮窗权限未授予", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedService)

        button.performClick()
        request = shadowOf(activity).nextStartedActivityForResult
        // The grant is in place before the result arrives, so the result starts the service. The
        // third tap finds the permission held and starts the service directly.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(FloatingBallService::class.java.name, shadowOf(activity).nextStartedService.component?.className)
        button.performClick()
        assertEquals(FloatingBallService::class.java.name, shadowOf(activity).nextStartedService.component?.className)
    }

    @Test
    fun ballListsStylesTogglesPanelAndDragsToASide() {
        val ball = startBall()
        // At first the ball is the only window; the panel and floating toasts are added later.
        assertEquals(1, wm.views.size)
        assertTrue(SPStaticUtils.getString(FloatingUtil.AI_REPLY_STYLES_KEY).contains("暧昧拉扯"))
        // Styles that arrive after the panel was first shown are listed on the next show.
        val served = FloatingUtil.sharedInstance.styles
        // With no styles loaded, the first tap shows an empty style list. The second tap hides the
        // panel. The third tap comes after the styles are restored and lists all 11.
        FloatingUtil.sharedInstance.styles = null
        ball.performClick()
        later(400)
        val panel = wm.views[1]
        val models = panel.findViewById<RecyclerView>(R.id.models_rv)
        assertEquals(0, models.adapter!!.itemCount)
        ball.performClick()
        later(400)
        FloatingUtil.sharedInstance.styles = served
        ball.performClick()
        later(400)
        assertEquals(11, models.adapter!!.itemCount)
        // Icons load asynchronously, so the test waits for the third chip's left drawable; the
        // first chip keeps none.
        idleUntil("icons") { (models.getChildAt(2) as TextView).compoundDrawables[0] != null }
        assertEquals(null, (models.getChildAt(0) as TextView).compoundDrawables[0])
        ball.performClick()
        later(400)
        // The fourth tap removes the panel, which leaves only the ball.
        assertEquals(listOf(ball), wm.views)

        // The ball's touch handling writes the window position into params.x and params.y.
        val params = ball.layoutParams as WindowManager.LayoutParams
        // Each drag presses at (100,100) and moves by (dx,dy), then lifts unless release is false.
        // The 400 ms of clock let any posted snap finish before positions are read.
        fun drag(dx: Float, dy: Float, release: Boolean = true) {
            ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0))
            if (release) ball.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
            later(400)
        }
        // Clamped to the screen (320x470 px) while moving.
        drag(-5000f, -5000f, release = false)
        assertEquals(listOf(0, 0), listOf(params.x, params.y))
        drag(5000f, 5000f, release = false)
        assertEquals(listOf(320 - ball.width, 470 - ball.height), listOf(params.x, params.y))
        // On release it snaps to the side its centre is on.
        drag(200f - params.x, -200f)
        // The previous drag moved the window from x = 320 - w to x = 200 and 200 px up. The
        // centre, at 200 + w/2, lies right of 160, so on release the window snaps back to 320 - w
        // while y stays where it was.
        assertEquals(listOf(320 - ball.width, 470 - ball.height - 200), listOf(params.x, params.y))
        // Moving to x = 160 - w/2 - 1 puts the centre one pixel left of the middle, so the window
        // snaps to 0.
        drag(160f - ball.width / 2 - 1 - params.x, 0f)
        assertEquals(0, params.x)
        assertEquals(listOf(ball), wm.views) // a drag is no tap
    }

    @Test
    fun pasteShowsClipboardTextAlsoFromTransparentActivity() {
        val panel = openPanel()
        val tip = panel.findViewById<View>(R.id.tipTv)
        val content = panel.findViewById<TextView>(R.id.contentTv)
        paste(panel, "晚上吃什么")
        // The paste starts TransparentActivity from the application context, and the clip's text
        // still appears in the panel with the tip hidden.
        assertEquals(TransparentActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("晚上吃什么", content.text.toString())
        assertEquals(View.GONE, tip.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.clearIv).visibility)
        // An empty clip leaves the shown text unchanged, and so does a clip that holds an intent
        // rather than text.
        paste(panel, null)
        assertEquals("晚上吃什么", content.text.toString())
        clipboard.setPrimaryClip(ClipData.newIntent("t", Intent(Intent.ACTION_VIEW)))
        panel.findViewById<View>(R.id.copyView).performClick()
        assertEquals("晚上吃什么", content.text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "吃火锅吧"))
        // pastButton pastes the current clip just as copyView does.
        panel.findViewById<View>(R.id.pastButton).performClick()
        assertEquals("吃火锅吧", content.text.toString())
        // Clearing hides the content and shows the tip again.
        panel.findViewById<View>(R.id.clearIv).performClick()
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, tip.visibility)

        clipboard.setPrimaryClip(ClipData.newPlainText("t", "周末去爬山吗"))
        // Starting TransparentActivity on its own delivers the current clip to the panel that is
        // already open, and the activity finishes.
        val activity = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()
        later(300)
        assertEquals("周末去爬山吗", content.text.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun transparentActivityRefusesEmptyClipboardAndBroadcastsOnlyToThisApp() {
        clipboard.clearPrimaryClip()
        var activity = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()
        later(300)
        // An empty clipboard only produces a toast before the activity finishes.
        assertEquals("剪贴板为空", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "在吗"))
        activity = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()
        later(300)
        // The last broadcast carries the clipboard action, is limited to this app's package, and
        // holds the clip's text under the extra key.
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(listOf(TransparentActivity.CLIPBOARD_ACTION, app.packageName, "在吗"),
            listOf(sent.action, sent.`package`, sent.getStringExtra(TransparentActivity.EXTRA_CLIPBOARD_TEXT)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun styleFetchesRepliesToCopyOnceForEachNewText() {
        // A login is needed for replies; each test uses its own number so users do not mix.
        setLogin("13700000004")
        val panel = openPanel()
        pickStyle(panel, "智能回复")
        // Picking a style before anything is pasted only raises a floating toast.
        assertEquals("请先粘贴文案", floatingToast())
        paste(panel, "今天加班好累")
        // With a style already picked, the paste itself starts the reply request.
        assertTrue(loading(panel))
        idleUntil("replies") { !loading(panel) }
        val replies = panel.findViewById<RecyclerView>(R.id.aiTextRv)
        assertEquals(View.VISIBLE, replies.visibility)
        // 100 ms more of clock let the list lay out its rows before they are read.
        later(100)
        assertEquals(3, replies.adapter!!.itemCount)
        val rows = (0 until replies.childCount).map { replies.getChildAt(it) }
        val texts = rows.map { it.findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(texts.size, texts.toSet().size)
        assertTrue(texts.size >= 2 && texts.all { it.contains("今天加班好累") })
        // Tapping a row copies its text, and so does tapping its copy button; both show the
        // success toast.
        rows[1].performClick()
        assertEquals(texts[1], clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", floatingToast())
        rows[0].findViewById<View>(R.id.btn_copy).performClick()
        assertEquals(texts[0], clipboard.primaryClip!!.getItemAt(0).text)

        // The same text pasted again asks nothing; a new text asks again.
        paste(panel, "今天加班好累")
        assertFalse(loading(panel))
        paste(panel, "明天见")
        assertTrue(loading(panel))
        idleUntil("replies") { !loading(panel) }
    }

    @Test
    fun replyFailuresLeadToVipLoginOrTheirMessage() {
        setLogin("13700000005")
        val panel = openPanel()
        // A whitespace-only paste followed by a style ends with the refusal message as the
        // floating toast.
        paste(panel, "   ")
        pickStyle(panel, "高情商")
        idleUntil("reply") { !loading(panel) }
        assertEquals("消息内容不能为空", floatingToast())

        paste(panel, "你在干嘛")
        idleUntil("reply") { !loading(panel) }
        // A VIP-only style shows its message. Within 2.1 s of clock, VipActivity is then started.
        pickStyle(panel, "暧昧拉扯")
        idleUntil("reply") { !loading(panel) }
        assertEquals("「暧昧拉扯」为VIP专享风格，开通VIP后即可使用", floatingToast())
        later(2100)
        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Not logged in (code 1): the login flow starts on the app's screen, here the SMS login
        // as the device has no SIM for one-click login.
        setLogin(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // An empty SIM number rules out one-click login, so the SMS login screen is expected. The
        // finally block sets a number again for the tests that follow.
        JVerificationInterface.setSimNumber("")
        try {
            pickStyle(panel, "高情商")
            idleUntil("reply") { !loading(panel) }
            assertEquals("未登录，将前往登录", floatingToast())
            later(2100)
            assertEquals(PhoneLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        } finally {
            JVerificationInterface.setSimNumber("13800000000")
        }

        // No answer from the backend (code 520): the same.
        System.setProperty("keyboard.api.baseUrl", "http://127.0.0.1:1/")
        try {
            Kit.withApi(null) {
                later(2100)
                pickStyle(panel, "风趣幽默")
                idleUntil("reply") { !loading(panel) }
                assertEquals("未登录，将前往登录", floatingToast())
            }
        } finally {
            // Points the API back at the test backend, so later requests in this run reach it
            // again.
            System.setProperty("keyboard.api.baseUrl", TestBackend.server.baseUrl())
        }

        // A request that throws (a timeout): the same, and the loading ends.
        later(2100)
        // Inside Kit.offline the request throws, and the wait checks that the loading still ends.
        Kit.offline {
            pickStyle(panel, "智能回复")
            idleUntil("reply") { !loading(panel) }
        }
        assertEquals("未登录，将前往登录", floatingToast())
    }

    @Test
    fun reboundStyleRowDropsTheEarlierRowsIcon() {
        val styles = runBlocking { app.getApi().getAiReplyStyles()!!.data!! }
        // One style with an icon URL and one without; two holders share the one adapter.
        val adapter = ChatModelAdapter(listOf(styles.first { it.iconUrl != null }, styles.first { it.iconUrl == null }), 0) {}
        val parent = RecyclerView(app).apply { layoutManager = GridLayoutManager(app, 4) }
        val (stale, fresh) = List(2) { adapter.onCreateViewHolder(parent, 0) }
        // The stale holder starts loading style 0's icon and is rebound to the iconless style 1
        // before that load lands. The fresh holder then loads the same icon.
        adapter.onBindViewHolder(stale, 0)
        adapter.onBindViewHolder(stale, 1)
        adapter.onBindViewHolder(fresh, 0)
        idleUntil("icon") { fresh.titleView.compoundDrawables[0] != null }
        later(300)
        // After fresh has its icon and 300 ms more have passed, stale still has none, so the
        // earlier load was not applied to the rebound row.
        assertEquals(null, stale.titleView.compoundDrawables[0])
    }

    @Test
    fun floatingWindowPastesListsRepliesCopiesAndCloses() {
        val service = Robolectric.buildService(FloatingWindowsService::class.java).create().get()
        val window = service.mFloatingView
        wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        assertTrue(wm.views.contains(window))
        clipboard.clearPrimaryClip()
        window.findViewById<View>(R.id.floating_win_paste).performClick()
        // An empty clipboard fills the box with a fixed placeholder text.
        assertEquals("no data", window.findViewById<EditText>(R.id.editText1).text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "在吗"))
        window.findViewById<View>(R.id.floating_win_paste).performClick()
        assertEquals("在吗", window.findViewById<EditText>(R.id.editText1).text.toString())

        // The style buttons use style ids 1 to 11 as their view ids. Tapping id 2 gives only that
        // button the highlight colour.
        window.findViewById<Button>(2).performClick()
        val highlighted = (1..11).filter {
            (window.findViewById<Button>(it).background as? ColorDrawable)?.color == 0xFFECE2FD.toInt()
        }
        assertEquals(listOf(2), highlighted)
        val lines = window.findViewById<LinearLayout>(R.id.reply_desc)
        assertEquals(3, lines.childCount)
        val line = lines.getChildAt(1)
        line.findViewById<View>(R.id.cp_btn).performClick()
        // The copied text combines the chosen style's label with the index of the line whose
        // button was tapped.
        assertEquals("高情商 风格的建议回复_1", clipboard.primaryClip!!.getItemAt(0).text)

        window.findViewById<View>(R.id.fw_close_btn).performClick()
        assertFalse(wm.views.contains(window))
        // Closing removes the window and stops the service from within.
        assertTrue(shadowOf(service).isStoppedBySelf)

        val activity = Robolectric.buildActivity(FloatingWindowsActivity::class.java).setup().get()
        assertTrue(activity.findViewById<View>(R.id.btn_grid_layout) != null)
    }

    @Test
    fun replyStylesParseIntoTheBackendsStyleNames() {
        val styles = FloatingWindowsService.ReplyStyle.defaultStyles()
        assertEquals((1..11).toList(), styles.map { it.id })
        assertEquals("高情商", styles[1].label)
        val served = runBlocking { app.getApi().getAiReplyStyles()!!.data!! }
        // defaultStyles has ids 1 to 11, and its labels must equal the backend's titles taken in
        // sort order.
        assertEquals(styles.map { it.label }, served.sortedBy { it.sort }.map { it.title })
    }

    @Test
    fun gridSpacingOffsetsWithAndWithoutEdges() {
        val rv = RecyclerView(app).apply {
            layoutManager = GridLayoutManager(app, 3)
            // Six items in a 3-column grid make two rows of three.
            adapter = ChatModelAdapter(List(6) { Api.AiStyle(it.toLong(), "s$it", 0, it, null) }, 0) {}
            // Measuring and laying out the list at 300x600 gives it six children for getChildAt.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 600)
        }
        fun offsets(edge: Boolean) = (0 until 6).map {
            Rect().also { r -> GridSpacingDecoration(3, 30, edge).getItemOffsets(r, rv.getChildAt(it), rv, RecyclerView.State()) }
        }
        // With edges and spacing 30 over 3 columns, left is 30 - col*10, giving 30, 20 and 10, and
        // right is (col+1)*10, giving 10, 20 and 30. Only the first row gets top 30, and every
        // item gets bottom 30.
        assertEquals(listOf(Rect(30, 30, 10, 30), Rect(20, 30, 20, 30), Rect(10, 30, 30, 30),
            Rect(30, 0, 10, 30), Rect(20, 0, 20, 30), Rect(10, 0, 30, 30)), offsets(true))
        // Without edges, left is col*10, giving 0, 10 and 20, and right is 30 - (col+1)*10, giving
        // 20, 10 and 0. Every row after the first gets top 30, and no item gets a bottom offset.
        assertEquals(listOf(Rect(0, 0, 20, 0), Rect(10, 0, 10, 0), Rect(20, 0, 0, 0),
            Rect(0, 30, 20, 0), Rect(10, 30, 10, 0), Rect(20, 30, 0, 0)), offsets(false))
    }
}
