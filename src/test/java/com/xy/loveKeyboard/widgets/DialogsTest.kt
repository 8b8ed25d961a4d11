package com.xy.loveKeyboard.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.TestBackend
import com.xy.loveKeyboard.mine.ServiceActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var host: FragmentActivity
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBackend.startApp()
        host = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
    }

    private fun alert() = host.supportFragmentManager.findFragmentByTag("MyAlertDialogFragment") as MessageDialogFragment?

    @Test
    fun messageDialogFollowsItsArgumentsAndCallsTheListener() {
        val calls = mutableListOf<String>()
        val listener = object : MessageDialogFragment.ActionListener {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
        }
        fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        MessageDialogFragment.show(host.supportFragmentManager, "确认注销？", listener, confirmText = "注销",
            cancelText = "再想想", titleText = "警告", showClose = true, cancelBg = R.drawable.bg_dialog,
            subInfo = "不可恢复", showSubInfo = true)
        main.idle()
        var view = alert()!!.requireView()
        assertFalse(alert()!!.isCancelable)
        assertEquals(listOf("确认注销？", "注销", "再想想", "警告", "不可恢复"),
            listOf(R.id.message, R.id.confirm, R.id.cancel, R.id.title, R.id.sub_info).map { view.text(it) })
        assertEquals(listOf(true, true, true, true, true),
            listOf(R.id.confirm, R.id.cancel, R.id.title, R.id.btn_close, R.id.sub_info_layout).map { view.shown(it) })
        assertEquals(Gravity.CENTER, view.findViewById<TextView>(R.id.message).gravity)
        assertEquals(R.drawable.bg_dialog, shadowOf(view.findViewById<View>(R.id.cancel).background).createdFromResId)
        assertEquals(30, view.findViewById<View>(R.id.content_layout).paddingBottom)
        view.findViewById<View>(R.id.confirm).performClick()
        main.idle()
        assertNull(alert())

        MessageDialogFragment.show(host.supportFragmentManager, "m", listener, showConfirm = false,
            messageGravity = Gravity.TOP or Gravity.START, hideTitle = true)
        main.idle()
        view = alert()!!.requireView()
        assertEquals(listOf(false, true, false, false, false),
            listOf(R.id.confirm, R.id.cancel, R.id.title, R.id.btn_close, R.id.sub_info_layout).map { view.shown(it) })
        assertEquals(Gravity.TOP or Gravity.START, view.findViewById<TextView>(R.id.message).gravity)
        assertEquals(10, view.findViewById<View>(R.id.content_layout).paddingBottom)
        view.findViewById<View>(R.id.cancel).performClick()
        main.idle()
        assertNull(alert())

        MessageDialogFragment.show(host.supportFragmentManager, "m", listener, showClose = true)
        main.idle()
        alert()!!.requireView().findViewById<View>(R.id.btn_close).performClick()
        main.idle()
        assertNull(alert())
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun loadingDialogIsSingleNotCancelableAndItsRingTurns() {
        ShadowChoreographer.setPaused(true)
        LoadingDialogFragment.show(host)
        LoadingDialogFragment.show(host)
        main.idle()
        val shown = host.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().single()
        assertFalse(shown.isCancelable)
        val arcs = mutableListOf<Pair<Int, Float>>()
        val canvas = object : Canvas() {
            override fun drawArc(oval: RectF, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) {
                arcs += paint.color to start
            }
        }
        shown.loadingView.draw(canvas)
        repeat(25) { main.idleFor(Duration.ofMillis(15)) }
        shown.loadingView.draw(canvas)
        assertEquals(listOf(0xffdddddd.toInt(), host.getColor(R.color.text_color_main)), arcs.take(2).map { it.first })
        assertEquals(90f, arcs[3].second - arcs[1].second, 10f)

        LoadingDialogFragment.dismiss()
        main.idle()
        assertEquals(0, host.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().size)
    }

    @Test
    fun datePickerOpensOnTheDateFollowsMonthLengthAndHandsBackTheDate() {
        var picked: String? = null
        val sheet = DatePickerBottomSheet(host, "2024-02-10 00:00:00", dateFormat = "yyyy-MM-dd HH:mm:ss",
            onDateSelected = { picked = it })
        sheet.show()
        val (year, month, day) = listOf(R.id.yearPicker, R.id.monthPicker, R.id.dayPicker).map { sheet.findViewById<NumberPicker>(it)!! }
        assertEquals(listOf(2024, 2, 10, 29), listOf(year.value, month.value, day.value, day.maxValue))
        // What a user's scroll does: the value changes, then the picker's listener hears of it.
        fun scroll(picker: NumberPicker, to: Int) {
            val from = picker.value
            picker.value = to
            ReflectionHelpers.getField<NumberPicker.OnValueChangeListener>(picker, "mOnValueChangeListener")
                .onValueChange(picker, from, to)
        }
        day.value = 29
        scroll(year, 2023)
        assertEquals(listOf(28, 28), listOf(day.maxValue, day.value))
        scroll(month, 3)
        day.value = 31
        scroll(month, 4)
        assertEquals(listOf(30, 30), listOf(day.maxValue, day.value))
        sheet.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals("2023-04-30", picked)
        assertFalse(sheet.isShowing)
    }
}
