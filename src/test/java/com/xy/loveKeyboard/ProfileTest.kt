/*
 * Follows the profile screens of a logged-in user against the test backend: the mine tab's VIP
 * expiry, name, sex and age, the birthday picker, the gender screen, settings with logout, and
 * account deletion. setUp gives consent and registers [log] for EventBus events. Each test logs in
 * its own phone number, works the real views and waits with idleUntil for the asynchronous
 * results. Expected values come from LoginManager's stored user or from [age], so the assertions
 * hold whatever day the tests run.
 */
package com.xy.loveKeyboard

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import com.xy.loveKeyboard.Kit.app
import com.xy.loveKeyboard.Kit.idleUntil
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.data.LogoutSuccessEvent
import com.xy.loveKeyboard.login.DeleteAccountActivity
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.login.UpdateGenderActivity
import com.xy.loveKeyboard.mine.SettingFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.xy.loveKeyboard.widgets.DatePickerBottomSheet

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val log = EventLog()

    @Before
    fun setUp() {
        TestBackend.startApp()
        Kit.consent(true)
        EventBus.getDefault().register(log)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(log)
    }

    /**
     * Whole years from the birthday to today, the same figure the age label should show; a
     * birthday one day short of 24 years back gives 23.
     */
    private fun age(birthday: String) = Period.between(LocalDate.parse(birthday), LocalDate.now()).years

    @Test
    fun mineTabShowsFetchedProfileWithVipExpiryAndBirthdayPickerUpdatesIt() {
        Kit.logIn("13500000001", sex = 2, birthday = "2000-05-03 00:00:00")
        // Creating and paying an order through the payment callback gives the user a VIP end time;
        // the part after "&sign=" in the signed body is the value passed to the callback.
        val order = runBlocking { app.getApi().createAndPayOrder(101, 2).data!! }
        runBlocking { app.getApi().aliPayCallback(order.alPayOrderSignBody.substringAfter("&sign=")) }
        val (_, mine) = Kit.mineTab()
        val b = mine.binding
        // The expiry label is filled in only after the profile fetch completes, so the test waits
        // for it.
        idleUntil { b.vipDesc.text.endsWith("到期") }
        // The expected text is the stored end time in milliseconds, formatted as yyyy-MM-dd.
        val expiry = SimpleDateFormat("yyyy-MM-dd").format(Date(LoginManager.shared.loginUserInfo.endViptimeMillSec))
        assertEquals("${expiry}到期", b.vipDesc.text.toString())
        assertEquals("Hi，用户0001>", b.ivUsername.text.toString())
        assertEquals("女", b.sexTv.text.toString())
        assertEquals("${age("2000-05-03")}岁", b.ageTv.text.toString())

        b.ageContainer.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerBottomSheet
        val year = picker.findViewById<NumberPicker>(R.id.yearPicker)!!
        // The picker opens on the stored birthday's year.
        assertEquals(2000, year.value)
        year.value = 1990
        picker.findViewById<View>(R.id.btnConfirm)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "更新成功" }
        // Only the year changes; the month, day and time are kept.
        assertEquals("1990-05-03 00:00:00", LoginManager.shared.loginUserInfo.birthday)
        assertEquals("${age("1990-05-03")}岁", b.ageTv.text.toString())
    }

    @Test
    fun updateGenderPreselectsStoredSexSendsTheNewOneAndCloses() {
        Kit.logIn("13500000002", sex = 2)
        val screen = Robolectric.buildActivity(UpdateGenderActivity::class.java).setup().get()
        // The stored sex 2 preselects female.
        assertNull(screen.binding.maleButton.background)
        assertNotNull(screen.binding.femaleButton.background)
        screen.binding.maleButton.performClick()
        screen.binding.nextButton.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(1, LoginManager.shared.loginUserInfo.sex)
    }

    @Test
    fun settingsShowsNicknameAndPhoneBackClosesLogoutShowsLoggedOutMine() {
        Kit.logIn("13500000003", sex = 1)
        val (main, mine) = Kit.mineTab()
        fun openSettings(): SettingFragment {
            mine.binding.ivUsername.performClick()
            // Settings opens as a fragment tagged "setting", and the wait ends once it is resumed.
            idleUntil { main.supportFragmentManager.findFragmentByTag("setting")?.isResumed == true }
            return main.supportFragmentManager.findFragmentByTag("setting") as SettingFragment
        }
        val setting = openSettings()
        // The nickname shown is "0003", the last four digits of the phone.
        assertEquals("0003", setting.binding.nickNameTv.text.toString())
        assertEquals("13500000003", setting.binding.phoneTv.text.toString())
        // Settings hides the bottom navigation, and closing it shows the navigation again.
        assertEquals(View.GONE, main.navigationView.visibility)
        setting.binding.ivBack.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("setting") == null }
        assertEquals(View.VISIBLE, main.navigationView.visibility)

        openSettings().binding.tvLogout.performClick()
        idleUntil { log.events.isNotEmpty() }
        assertTrue(log.events.single() is LogoutSuccessEvent)
        assertFalse(LoginManager.shared.isLogin)
        // After logout the stored user info holds an empty phone.
        assertEquals("", LoginManager.shared.loginUserInfo.phone)
        assertEquals("Hi，立即登录>", mine.binding.ivUsername.text.toString())
        assertEquals(View.VISIBLE, main.navigationView.visibility)
    }

    @Test
    fun deleteAccountCountsDownThenLogsOffLogsOutAndOpensMain() {
        Kit.logIn("13500000004", sex = 1)
        // The token is kept so the end of the test can check that the backend refuses it once the
        // account is deleted.
        val token = LoginManager.shared.accessToken
        val (main, mine) = Kit.mineTab()
        mine.binding.ivUsername.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("setting")?.isResumed == true }
        Kit.started()
        (main.supportFragmentManager.findFragmentByTag("setting") as SettingFragment).binding.rlDeleteAccount.performClick()
        // The delete row starts DeleteAccountActivity; its intent is taken from the shadow
        // application and used to build that screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        val button = screen.binding.confirmButton
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm button first shows a countdown and stays disabled; ten seconds of looper
        // time are enough for the countdown to end.
        assertTrue(button.text.matches(Regex("确定注销 \\d+s")))
        assertFalse(button.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("确定注销", button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        // Confirming the dialog sends the deletion.
        Kit.answerDialog(screen, R.id.confirm)
        idleUntil { screen.isFinishing && log.events.isNotEmpty() }
        assertEquals(listOf(MainActivity::class.java.name), Kit.started())
        assertFalse(LoginManager.shared.isLogin)
        Kit.setToken(token)
        // Code 1 for the old token shows the account is gone on the backend and not only logged
        // out on the device.
        assertEquals(1, runBlocking { app.getApi().getUserInfo().code })
    }

    @Test
    fun staleTokenIsRefusedAndGenderAndDeleteShowTheMessage() {
        Kit.logIn("13500000005", sex = 1)
        // The backend does not know this token, so requests come back as not logged in.
        Kit.setToken("stale")
        val gender = Robolectric.buildActivity(UpdateGenderActivity::class.java).setup().get()
        gender.binding.nextButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "未登录或登录已失效，请重新登录" }
        assertFalse(gender.isFinishing)

        // Clearing the toasts means the wait below cannot pass on the toast from the gender
        // screen.
        ShadowToast.reset()
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // Waits out the countdown so the confirm button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        delete.binding.confirmButton.performClick()
        Kit.answerDialog(delete, R.id.confirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "未登录或登录已失效，请重新登录" }
        assertFalse(delete.isFinishing)

        Kit.offline {
            delete.binding.confirmButton.performClick()
            Kit.answerDialog(delete, R.id.confirm)
            // Offline, the delete screen shows a generic failure toast instead of the backend's
            // message.
            idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败请重试" }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The loading dialog is gone after the failure.
        assertNull(delete.supportFragmentManager.findFragmentByTag("LoadingDialogFragment"))
    }
}
