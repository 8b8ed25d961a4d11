/*
 * Exercises small helpers the app ships: span-building and HTML text extensions, nullable Cursor
 * getters, an activity result contract, the executor manager, two pager adapters, generated view
 * bindings, a smooth scroller and a baseband check. Each test builds its subject directly under
 * Robolectric, after TestBackend.startApp() in setUp. Work posted to the main thread only runs
 * when a test idles the main looper through [main], with idle() or idleFor().
 */
package com.xy.loveKeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.text.ext.*
import com.xy.loveKeyboard.mine.ServiceActivity
import com.xy.loveKeyboard.widgets.ActivityHostFragment
import contract.ActivityResultContract
import dbcursor.*
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import taskexecutor.ExecutorManager
import taskexecutor.TaskExecutor
import ui.adapter.ImagePagerAdapter
import ui.adapter.TextPagerAdapter

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    /**
     * Both are getters and are read on each use rather than stored once, because Robolectric sets
     * up a fresh application and looper for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    @Test
    fun textExtensions() {
        // A span covers only the text appended inside its block, so in "abcd" bold covers offsets
        // 1 to 3 and both applySpans spans cover 3 to 4.
        val built = buildSpanned {
            append("a")
            bold { append("bc") }
            applySpans(arrayOf(UnderlineSpan(), ForegroundColorSpan(Color.RED))) { append("d") }
        }
        assertEquals("abcd", built.toString())
        // Gives each span's start and end offsets as a pair, so all three ranges can be compared
        // in one list.
        fun range(span: Any) = built.getSpanStart(span) to built.getSpanEnd(span)
        val bold = built.getSpans(0, 4, StyleSpan::class.java).single()
        assertEquals(listOf(1 to 3, 3 to 4, 3 to 4), listOf(bold, built.getSpans(0, 4, UnderlineSpan::class.java).single(),
            built.getSpans(0, 4, ForegroundColorSpan::class.java).single()).map(::range))
        assertEquals(Typeface.BOLD, bold.style)

        val html = "<b>x</b> &amp; y".fromHtml()
        assertEquals("x & y", html.toString())
        // Html.toHtml may wrap the text in extra tags such as a paragraph, so only containment is
        // checked.
        assertTrue(html.toHtml(), html.toHtml().contains("<b>x</b> &amp; y"))
        // htmlEncode is expected to escape each of <, >, ", & and ' as an entity.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#39;", "<a href=\"x\">&'".htmlEncode())

        val text = "hello".toSpannable()
        // setSpanInRange treats the IntRange as inclusive, so 1..3 becomes start 1 and end 4, as
        // the assertion below reads back.
        text.setSpanInRange(1..3, UnderlineSpan())
        text.setSpan(0, 1, StyleSpan(Typeface.ITALIC))
        assertEquals(listOf(1, 4, 0, 1), text.getSpans(0, 5, Any::class.java).flatMap { listOf(text.getSpanStart(it), text.getSpanEnd(it)) })
        text.removeAllSpans()
        assertEquals(0, text.getSpans(0, 5, Any::class.java).size)
        // getTrimmedLength of "  abc " is 3, counting only what is left after the leading and
        // trailing spaces are removed.
        assertEquals(listOf(true, false, 3), listOf("0123".isDigitsOnly(), "12a".isDigitsOnly(), "  abc ".getTrimmedLength()))
    }

    @Test
    fun cursorGettersGiveNullForSqlNull() {
        // Passing null to create opens an in-memory database that exists only until close.
        val db = SQLiteDatabase.create(null)
        db.execSQL("create table t(s text, n integer, r real, b blob)")
        db.execSQL("insert into t values(?, ?, ?, ?)", arrayOf("x", 5L, 1.5, byteArrayOf(1)))
        // The second row is all SQL NULLs, so every getter should give null rather than 0 or an
        // empty value.
        db.execSQL("insert into t values(null, null, null, null)")
        val rows = mutableListOf<List<Any?>>()
        db.rawQuery("select s, n, r, b from t", null).use { c ->
            while (c.moveToNext()) rows += listOf(c.stringOrNull(0), c.longOrNull(1), c.intOrNull(1), c.shortOrNull(1),
                c.floatOrNull(2), c.doubleOrNull(2), c.blobOrNull(3)?.toList())
        }
        // The blob is compared as a list because arrays have no value equality.
        assertEquals(listOf(listOf("x", 5L, 5, 5.toShort(), 1.5f, 1.5, listOf<Byte>(1)), List(7) { null }), rows)
        db.close()
    }

    @Test
    fun contractMakesTheIntentParsesTheResultAndHasNoSynchronousResult() {
        // Only createIntent and parseResult are overridden, so getSynchronousResult comes from the
        // base class.
        val contract = object : ActivityResultContract<String, String?>() {
            override fun createIntent(context: Context, input: String) =
                Intent(context, ServiceActivity::class.java).putExtra("q", input)
            override fun parseResult(resultCode: Int, intent: Intent?) =
                if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("a") else null
        }
        val intent = contract.createIntent(app, "q1")
        assertEquals(listOf(ServiceActivity::class.java.name, "q1"), listOf(intent.component?.className, intent.getStringExtra("q")))
        assertEquals("a1", contract.parseResult(Activity.RESULT_OK, Intent().putExtra("a", "a1")))
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null))
        // The base class's getSynchronousResult is expected to give null, so the result can only
        // come back through the launched activity.
        assertNull(contract.getSynchronousResult(app, "q1"))
    }

    @Test
    fun executorManagerRunsDiskIoOffTheMainThreadAndPostsBack() {
        val manager = ExecutorManager.getInstance()
        assertSame(manager, ExecutorManager.getInstance())
        val seen = LinkedBlockingQueue<String>()
        // Asks the manager rather than Looper, so the check goes through its own isMainThread.
        fun where() = if (manager.isMainThread) "main" else "io"
        // The task records where it runs and then posts back and records again, so the queue
        // receives "io" first and "main" second.
        ExecutorManager.getIOThreadExecutor().execute {
            seen.put(where())
            ExecutorManager.getMainThreadExecutor().execute { seen.put(where()) }
        }
        // poll waits up to 5 seconds for the background thread.
        assertEquals("io", seen.poll(5, TimeUnit.SECONDS))
        // The post to the main thread only runs when the looper is idled, so this loop idles it up
        // to 50 times, 20 ms apart, until the second entry arrives.
        repeat(50) { if (seen.isEmpty()) { Thread.sleep(20); main.idle() } }
        assertEquals("main", seen.poll())
        var ranAtOnce = false
        // Called on the test thread, which the manager counts as the main thread, the runnable is
        // expected to run at once instead of being posted.
        manager.executeOnMainThread { ranAtOnce = true }
        assertTrue(ranAtOnce)

        val queued = mutableListOf<Runnable>()
        // This delegate always reports that the caller is off the main thread, and it queues each
        // runnable instead of running it.
        manager.setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { queued += runnable }
            override fun isMainThread() = false
            override fun postToMainThread(runnable: Runnable) { queued += runnable }
        })
        // Because the delegate reports the caller is off the main thread, the runnable is handed
        // to postToMainThread and queued, so ranAtOnce stays true.
        manager.executeOnMainThread { ranAtOnce = false }
        assertEquals(1, queued.size)
        assertTrue(ranAtOnce)
        // Passing null is expected to bring back the default behaviour, which again sees the test
        // thread as the main thread.
        manager.setDelegate(null)
        assertTrue(manager.isMainThread)
    }

    @Test
    fun pagersBindTheirPagesInARecyclerView() {
        // Measuring and laying out at a fixed 320×200 makes the RecyclerView create and bind its
        // first page, so a holder exists at position 0.
        fun pages(adapter: RecyclerView.Adapter<*>) = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 320, 200)
        }
        val text = pages(TextPagerAdapter(listOf("第一页", "第二页")))
        assertEquals("第一页", (text.findViewHolderForAdapterPosition(0) as TextPagerAdapter.TextViewHolder).textView.text)
        assertEquals(2, text.adapter!!.itemCount)
        val image = pages(ImagePagerAdapter(app, listOf(R.mipmap.ic_launcher)))
        val drawable = (image.findViewHolderForAdapterPosition(0) as ImagePagerAdapter.ImageViewHolder).imageView.drawable
        // The drawable's shadow records the resource it was created from, which shows the adapter
        // loaded the given id.
        assertEquals(R.mipmap.ic_launcher, shadowOf(drawable).createdFromResId)
    }

    @Test
    fun unusedBindingsBindTheirOwnLayoutsAndNameAMissingView() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // The layouts whose root is the only view (FloatingToast, ItemChatModel, KeyboardView) have no child to miss.
        val rootOnly = listOf("FloatingToast", "ItemChatModel", "KeyboardView")
        (rootOnly + listOf("FastLoginCover", "FloatingWindow", "FragmentVipPage", "ImagePageView", "ItemAiText",
            "ItemChatReply", "ItemFwStyleBtns", "LoadingDialog", "Main", "PageLayout", "VipPackage")).forEach { name ->
            val type = Class.forName("app.binding.${name}Binding")
            // inflate(LayoutInflater) is the generated static factory; it is called by reflection
            // because each binding is known here only by its class name.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
            if (name in rootOnly) return@forEach
            // Binding an empty FrameLayout cannot find the required child, and reflection wraps
            // the binding's exception in InvocationTargetException, so the message is read from
            // its cause.
            val missing = assertThrows(name, InvocationTargetException::class.java) {
                type.getMethod("bind", View::class.java).invoke(null, FrameLayout(app))
            }.cause!!
            assertTrue(name, missing.message!!.startsWith("Missing required view with ID: com.xy.loveKeyboard:id/"))
        }
    }

    @Test
    fun smoothScrollerBringsTheTargetToTheStart() {
        // setup() takes the activity through create, start and resume, so the list gets laid out
        // in a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Fifty items of 100 px each make the list tall enough that position 20 starts off
                // screen.
                override fun getItemCount() = 50
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        main.idle()
        // SmoothScroller is an inner class of ActivityHostFragment, so creating one needs an
        // instance of the fragment.
        list.layoutManager!!.startSmoothScroll(ActivityHostFragment().SmoothScroller(activity).apply { targetPosition = 20 })
        // Two seconds of looper time let the scroll animation run to its end.
        main.idleFor(Duration.ofSeconds(2))
        // A top of 0 shows the target is snapped to the start of the list rather than just brought
        // into view.
        assertEquals(0, list.layoutManager!!.findViewByPosition(20)!!.top)
    }

    @Test
    fun baseBandCheckLooksFor1000() {
        // The activity is only built and not taken through its lifecycle; the test calls the check
        // directly.
        val activity = Robolectric.buildActivity(ServiceActivity::class.java).get()
        // With the property unset, the check gives false; the two overrides then give one baseband
        // value it accepts and one it rejects.
        assertFalse(activity.checkFeaturesByBaseBand())
        ShadowSystemProperties.override("gsm.version.baseband", "MPSS.AT.1.0.0.0-00123")
        assertTrue(activity.checkFeaturesByBaseBand())
        ShadowSystemProperties.override("gsm.version.baseband", "21C20B686S000C000")
        assertFalse(activity.checkFeaturesByBaseBand())
    }
}
