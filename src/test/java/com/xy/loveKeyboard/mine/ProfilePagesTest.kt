/*
 * Covers the about, customer service, feedback and in-app web pages and the file downloader under
 * Robolectric, each test running after setUp has brought up the test backend. Navigation is
 * checked through the intents that the shadow activity records, without starting the next screen.
 * Steps that depend on time move the main looper's clock with idleFor.
 */
package com.xy.loveKeyboard.mine

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.TestBackend
import com.xy.loveKeyboard.widgets.FileDownloader
import com.xy.loveKeyboard.widgets.WebActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** About, customer service, feedback and the in-app web page. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    @Test
    fun aboutUsOpensEachPageAndBackCloses() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Each tap's started intent is reduced to its target class, title and url, so all three
        // pages compare in one assertion.
        val opened = listOf(R.id.userAgreement, R.id.privacyPolicy, R.id.bottom_icp).map {
            about.findViewById<View>(it).performClick()
            shadowOf(about).nextStartedActivity.run {
                listOf(component?.className, getStringExtra("title"), getStringExtra("url"))
            }
        }
        val web = WebActivity::class.java.name
        assertEquals(listOf(listOf(web, "用户协议", "https://www.vendor.example/user-protocol.html"),
            listOf(web, "隐私协议", "https://www.vendor.example/privacy-protocol.html"),
            listOf(web, "备案", "https://beian.miit.gov.cn/")), opened)
        about.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(about.isFinishing)

        val service = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
        service.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(service.isFinishing)
    }

    @Test
    fun feedbackRefusesEmptyTextThenSubmitsWithLoading() {
        val activity = Robolectric.buildActivity(UserCallbackActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.text_input)
        val submit = activity.findViewById<View>(R.id.confirm_button)
        // Looks up the loading dialog by its fragment tag; null means it is not showing.
        fun loading() = activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")
        submit.performClick()
        // idle runs the work the click posted, so the empty-text toast is already shown.
        main.idle()
        assertEquals("请输入您的反馈与投诉", ShadowToast.getTextOfLatestToast())
        assertNull(loading())

        // Frames advance only with the clock, so the loading ring's animation does not move time on.
        ShadowChoreographer.setPaused(true)
        input.setText("希望多一些风格")
        submit.performClick()
        // After 1.1 s of clock the dialog is still up and the text is unchanged. 100 ms more, 1.2
        // s in all, close it, clear the field and show the success toast.
        main.idleFor(Duration.ofMillis(1100))
        assertNotNull(loading())
        assertEquals("希望多一些风格", input.text.toString())
        main.idleFor(Duration.ofMillis(100))
        assertNull(loading())
        assertEquals("", input.text.toString())
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndRoutesLinks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "用户协议").putExtra("url", "https://a.example/p.html")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = web.binding.webView
        assertEquals("用户协议", web.binding.toolbar.titleTv.text)
        assertEquals("https://a.example/p.html", shadowOf(view).lastLoadedUrl)

        // The client loads http links in the same view and returns true. Any other scheme goes out
        // as an ACTION_VIEW intent, and the view keeps its last loaded URL.
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, "http://b.example/next"))
        assertEquals("http://b.example/next", shadowOf(view).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/chat"))
        assertEquals("http://b.example/next", shadowOf(view).lastLoadedUrl)
        shadowOf(web).nextStartedActivity.run {
            assertEquals(listOf(Intent.ACTION_VIEW, "weixin://dl/chat"), listOf(action, dataString))
        }
        web.binding.toolbar.backIv.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun downloaderEnqueuesRequestNamedAfterLastSegment() {
        // The file is named after the URL's last path segment with .apk added, lands in the app's
        // external downloads folder, and a toast announces the start.
        FileDownloader().onDownloadStart("https://d.example/files/keyboard-2.1", "ua", null, "application/octet-stream", 10)
        val manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        // Index 0 is the request just enqueued, as nothing else in this test enqueues downloads.
        val request = shadowOf(shadowOf(manager).getRequest(0))
        assertEquals(listOf("keyboard-2.1", "正在下载keyboard-2.1", "https://d.example/files/keyboard-2.1"),
            listOf(request.title, request.description, request.uri.toString()))
        val downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(Uri.fromFile(File(downloads, "keyboard-2.1.apk")), request.destination)
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }
}
