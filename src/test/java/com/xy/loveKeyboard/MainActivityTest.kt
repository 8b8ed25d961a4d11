/*
 * Checks how MainActivity switches between its home and mine tabs and how back behaves. Selecting
 * a bottom navigation item shows that tab's fragment and hides the other, and back from mine
 * returns to home instead of finishing the activity. The second test recreates the activity while
 * on the mine tab, then checks that the restored fragments, found by the tags "home" and "mine",
 * keep that state.
 */
package com.xy.loveKeyboard

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    @Test
    fun homeThenMineThenBackToHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragment transactions only run when the main looper is idled, so each step idles it
        // before checking visibility.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.homeFragment.isVisible)

        activity.navigationView.selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mineFragment.isVisible)
        assertFalse(activity.homeFragment.isVisible)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.homeFragment.isVisible)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun recreatedOnMineTabShowsOnlyMineAndBackReturnsHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navigationView.selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() saves and restores state as a configuration change would, so the fragments
        // are looked up again by tag on the new activity.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager
        assertEquals(listOf(false, true), listOf("home", "mine").map { fragments.findFragmentByTag(it)!!.isVisible })

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), listOf("home", "mine").map { fragments.findFragmentByTag(it)!!.isVisible })
        assertFalse(activity.isFinishing)
    }
}
