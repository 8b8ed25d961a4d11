package com.xy.loveKeyboard.utils

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.xy.loveKeyboard.TestBackend
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiStateTest {
    private val ui = UiState.UiHelper

    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    @Test
    fun alphanumericRunsAreMeasuredBetweenSeparators() {
        assertTrue(ui.isAlphanumericInRange("ab#1234", 3, 4))
        assertFalse(ui.isAlphanumericInRange("ab#12345", 3, 4))
        assertTrue(ui.isAlphanumericInRange("你好abc", 3, 4))
        assertFalse(ui.isAlphanumericInRange(null, 0, 4))
        assertTrue(ui.isAlphanumericInRange("", 0, 4))
        assertFalse(ui.isAlphanumericInRange("", 1, 4))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpToPxRoundsToNearestAtTheScreenDensity() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(21, 20), listOf(ui.dpToPx(app, 10.25f), ui.dpToPx(app, 10.2f)))
    }

    @Test
    fun statusAndNavigationBarFlags() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        ui.setTransparentStatusBar(window, false)
        ui.setNavigationBarColor(window, Color.RED)
        val wanted = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        assertEquals(wanted, window.decorView.systemUiVisibility and wanted)
        assertEquals(listOf(Color.TRANSPARENT, Color.RED), listOf(window.statusBarColor, window.navigationBarColor))
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0)
        assertFalse(window.isNavigationBarContrastEnforced)

        ui.setTransparentStatusBar(window)
        ui.setNavigationBarColor(window, light = true)
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        assertEquals(0, window.decorView.systemUiVisibility and light)
    }

    @Test
    fun toastHelpersShowOneToastAtATime() {
        ui.showToast("一")
        val first = ShadowToast.getLatestToast()
        toaster()("二")
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("二", ShadowToast.getTextOfLatestToast())
        thread { toastMessage("三") }.join()
        assertEquals("二", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("三", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, true, false), shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { shadowOf(it).isCancelled })
    }
}
