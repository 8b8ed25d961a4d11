/*
 * Drives the login flows through their real screens under Robolectric: the privacy consent dialog,
 * SMS code login and its input checks, one-click login from the mine tab with its fallback to SMS,
 * registration of gender and birthday, and the hand-off from ActivityLogin. The screens talk to
 * the test backend started in setUp. Outcomes are read from LoginManager, the stored token flow,
 * toasts, the list returned by Kit.started() and the EventBus events collected by [log]. tearDown
 * unregisters [log] and resets the stub's failure flag and SIM number, so one test's settings do
 * not carry into the next.
 */
package com.xy.loveKeyboard

import android.view.View
import android.widget.NumberPicker
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.xy.loveKeyboard.Kit.app
import com.xy.loveKeyboard.Kit.idleUntil
import com.xy.loveKeyboard.data.LoginSuccessEvent
import com.xy.loveKeyboard.data.RegisterSuccessEvent
import com.xy.loveKeyboard.login.ActivityLogin
import com.xy.loveKeyboard.login.JVerificationLogin
import com.xy.loveKeyboard.login.LoginInfo
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.login.PhoneLoginActivity
import com.xy.loveKeyboard.login.RegisterActivity
import com.xy.loveKeyboard.serializers.tokenFlow
import kotlinx.coroutines.flow.first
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
class LoginTest {
    /**
     * Collects the events posted on the default EventBus while registered, which is from setUp
     * until tearDown.
     */
    private val log = EventLog()

    @Before
    fun setUp() {
        TestBackend.startApp()
        EventBus.getDefault().register(log)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(log)
        // Puts the verification stub back to succeeding with a fixed SIM number, whatever a test
        // changed.
        JVerificationInterface.setStubFailure(false)
        JVerificationInterface.setSimNumber("13800000000")
    }

    @Test
    fun consentStoresAgreementStartsLoginInitAndIsNotAskedAgain() {
        Kit.consent(false)
        idleUntil { true } // an init the app started on its own finishes before the check
        // Resetting the init result to its starting value means the wait below can only end
        // through the init that the consent confirmation starts.
        JVerificationLogin.initResult.value = JVerificationLogin.initValue
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Confirming the consent dialog should store the agreement and start login init.
        Kit.answerDialog(main, R.id.confirm)
        idleUntil { JVerificationLogin.initResult.value == JVerificationLogin.initSuccess }
        assertTrue(runBlocking { app.tokenFlow.first().agreementPrivacy })

        // A second MainActivity must not show the consent dialog again, because the agreement is
        // now stored.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { true }
        assertNull(again.supportFragmentManager.findFragmentByTag("MyAlertDialogFragment"))
    }

    @Test
    fun declinedConsentClosesTheApp() {
        Kit.consent(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Cancel is expected to finish the activity and leave agreementPrivacy false.
        Kit.answerDialog(main, R.id.cancel)
        assertTrue(main.isFinishing)
        assertFalse(runBlocking { app.tokenFlow.first().agreementPrivacy })
    }

    @Test
    fun smsLoginSendsCodeCountsDownStoresTokenAndUserThenRegisters() {
        Kit.logOut()
        val phone = "13900000001"
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val b = screen.binding
        b.phoneEt.setText(phone)
        // On this screen loginTv sends the code; while the countdown runs it is disabled and its
        // text is digits followed by "s".
        b.loginTv.performClick()
        idleUntil { !b.loginTv.isEnabled }
        assertTrue(b.loginTv.text.matches(Regex("\\d+s")))

        // The code is read from the backend for this phone, so it is the code that was just sent.
        b.authCodeEt.setText(Kit.backend.smsCodeFor(phone))
        b.agreementLayout.performClick()
        // The result is discarded here to clear the record of started activities, so the later
        // call lists only what the login opened.
        Kit.started()
        // getAuthCodeTv submits phone and code together, as the input checks in the next test
        // show.
        b.getAuthCodeTv.performClick()
        idleUntil { screen.isFinishing }
        assertTrue(LoginManager.shared.isLogin)
        assertEquals(phone, LoginManager.shared.loginUserInfo.phone)
        // A new user is sent on to RegisterActivity, and no login event is posted.
        assertEquals(listOf(RegisterActivity::class.java.name), Kit.started())
        assertTrue(log.events.isEmpty())
    }

    @Test
    fun registeredUserLoginPostsLoginSuccessEventAndWrongCodeShowsBackendMessage() {
        // The first login sets sex, so the second login of the same phone is expected to post
        // exactly one LoginSuccessEvent and not open RegisterActivity.
        Kit.logIn("13900000002", sex = 1)
        Kit.started()
        Kit.logIn("13900000002")
        assertTrue(log.events.single() is LoginSuccessEvent)
        assertTrue(Kit.started().none { it == RegisterActivity::class.java.name })

        Kit.logOut()
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        screen.binding.phoneEt.setText("13900000002")
        // The backend never sent this code, so its error message appears as a toast, and the
        // screen stays open with the user logged out.
        screen.binding.authCodeEt.setText("000000")
        screen.binding.agreementLayout.performClick()
        screen.binding.getAuthCodeTv.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertFalse(screen.isFinishing)
        assertFalse(LoginManager.shared.isLogin)

        // A request that throws ends the loading and shows the error.
        Kit.offline {
            screen.binding.getAuthCodeTv.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "网络异常" }
        }
        idleUntil { screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") == null }
    }

    @Test
    fun eachSmsInputCheckShowsItsMessageAndSendsNothing() {
        Kit.logOut()
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val b = screen.binding
        // Each check fills both fields, taps submit and reads the toast before any idling, so
        // these checks must run synchronously on the click.
        fun tapLogin(phone: String, code: String, expected: String) {
            b.phoneEt.setText(phone)
            b.authCodeEt.setText(code)
            b.getAuthCodeTv.performClick()
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        // The checks run in this order: empty phone, phone format, empty code, agreement; each
        // call fails only the next check in turn.
        tapLogin("", "123456", "请输入手机号！")
        tapLogin("1390000", "123456", "手机号格式不正确！")
        tapLogin("13900000003", "", "请输入验证码！")
        tapLogin("13900000003", "123456", "请先同意用户协议和隐私政策")
        // The box itself, tapped, shows its state as the row does.
        b.agreementCb.performClick()
        // After one tap the box's background is the selected image; the second tap unchecks it
        // again.
        assertEquals(R.mipmap.ic_agree_selected, shadowOf(b.agreementCb.background).createdFromResId)
        b.agreementCb.performClick()
        // A number starting with 2 fails the format check for sending a code, and the assertions
        // below confirm that nothing was sent for the earlier number.
        b.phoneEt.setText("23900000003")
        b.loginTv.performClick()
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        idleUntil { true }
        assertTrue(b.loginTv.isEnabled)
        assertNull(Kit.backend.smsCodeFor("13900000003"))
        assertFalse(LoginManager.shared.isLogin)
    }

    @Test
    fun oneClickLoginFromMineTabLogsInWithTheSimNumber() {
        Kit.logIn("13700000001", sex = 2)
        Kit.logOut()
        // The one-click stub gets the same number that was registered and then logged out above.
        Kit.oneClickReady("13700000001")
        val (_, mine) = Kit.mineTab()
        assertEquals("Hi，立即登录>", mine.binding.ivUsername.text.toString())
        // Tapping the VIP button while logged out starts one-click login, and the event posted on
        // success ends the wait.
        mine.binding.btnOpenVip.performClick()
        idleUntil { log.events.isNotEmpty() }
        assertEquals("13700000001", LoginManager.shared.loginUserInfo.phone)
        assertEquals("Hi，用户0001>", mine.binding.ivUsername.text.toString())
        // Of the three custom views handed to the verification UI, the first holds backIv and the
        // third is the cover over the login button.
        val config = JVerificationInterface.getCustomUIConfig()
        val views = config.customViews.map { it.view }
        assertEquals(3, views.size)
        // The box starts unchecked, as the cover over the login button shows.
        assertEquals(listOf(false, View.VISIBLE), listOf(config.get("PrivacyState"), views[2].visibility))
        assertNotNull(views[0].findViewById(R.id.backIv))
    }

    @Test
    fun refusedOneClickLoginFallsBackToSmsLogin() {
        Kit.logOut()
        Kit.oneClickReady("13700000002")
        // With the stub failing, each of the three rows should open PhoneLoginActivity instead of
        // logging in.
        JVerificationInterface.setStubFailure(true)
        val (_, mine) = Kit.mineTab()
        Kit.started()
        for (row in listOf(mine.binding.btnOpenVip, mine.binding.ivUsername, mine.binding.genderLayout)) {
            row.performClick()
            // Kit.started() is read again on each pass, so each row must start exactly one
            // PhoneLoginActivity of its own.
            idleUntil { Kit.started() == listOf(PhoneLoginActivity::class.java.name) }
        }
        assertFalse(LoginManager.shared.isLogin)
    }

    @Test
    fun registerSendsGenderAndBirthdayThenPostsEventAndCloses() {
        Kit.logIn("13600000001")
        val (_, mine) = Kit.mineTab()
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = screen.binding
        // Male is selected at first: the selected button has a background and the other has none.
        assertNotNull(b.maleButton.background)
        b.femaleButton.performClick()
        assertNull(b.maleButton.background)
        assertNotNull(b.femaleButton.background)
        b.maleButton.performClick()
        assertNull(b.femaleButton.background)
        b.nextButton.performClick()
        // Tapping next without a birthday stops with this toast.
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())

        b.birthdayButton.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerBottomSheet
        // Only the year is changed; the month and day stay at their first values, which gives
        // "2001-01-01".
        picker.findViewById<NumberPicker>(R.id.yearPicker)!!.value = 2001
        picker.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        assertEquals("2001-01-01", b.birthdayButton.text.toString())
        // A request that throws ends the loading and keeps the screen.
        Kit.offline {
            b.nextButton.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "网络异常" }
        }
        idleUntil { screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") == null }
        assertFalse(screen.isFinishing)
        // The same tap, made online again, succeeds and finishes the screen.
        b.nextButton.performClick()
        idleUntil { screen.isFinishing }
        assertTrue(log.events.single() is RegisterSuccessEvent)
        val user = LoginManager.shared.loginUserInfo
        assertEquals(1, user.sex)
        // The birthday is stored with a midnight time, and isFirstLogin becomes 0.
        assertEquals("2001-01-01 00:00:00", user.birthday)
        assertEquals(0, user.isFirstLogin)
        // The mine tab opened before registering shows the new sex and age.
        assertEquals("男", mine.binding.sexTv.text.toString())
        assertEquals("${user.age}岁", mine.binding.ageTv.text.toString())
    }

    @Test
    fun activityLoginMovesToMainOnLoginOrRegisterEvent() {
        // Both event types are expected to send ActivityLogin on to MainActivity and finish it.
        for (event in listOf(LoginSuccessEvent(LoginInfo("t", null)), RegisterSuccessEvent(LoginManager.shared.loginUserInfo))) {
            val controller = Robolectric.buildActivity(ActivityLogin::class.java).setup()
            Kit.started()
            EventBus.getDefault().post(event)
            assertEquals(listOf(MainActivity::class.java.name), Kit.started())
            assertTrue(controller.get().isFinishing)
            // The activity is destroyed before the next pass builds a new one.
            controller.destroy()
        }
    }
}
