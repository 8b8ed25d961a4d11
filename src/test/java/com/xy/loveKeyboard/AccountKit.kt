package com.xy.loveKeyboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.data.LoginSuccessEvent
import com.xy.loveKeyboard.data.LogoutSuccessEvent
import com.xy.loveKeyboard.data.RegisterSuccessEvent
import com.xy.loveKeyboard.login.JVerificationLogin
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.mine.FragmentMine
import com.xy.loveKeyboard.serializers.tokenStore
import com.xy.loveKeyboard.serializers.userInfoStore
import com.xy.loveKeyboard.widgets.MessageDialogFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Proxy
import java.net.SocketTimeoutException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers for the account tests: state set up through the app's own stores and calls. */
object Kit {
    val app get() = RuntimeEnvironment.getApplication() as DemoApplication
    val backend get() = TestBackend.server

    /** Idles the main looper until [done] holds; fails after about 5 s, naming [what]. */
    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun consent(agreed: Boolean) = runBlocking {
        app.tokenStore.updateData { it.toBuilder().setAgreementPrivacy(agreed).build() }
    }

    fun setToken(token: String) = runBlocking {
        app.tokenStore.updateData { it.toBuilder().setToken(token).build() }
    }

    fun logOut() {
        setToken("")
        runBlocking { app.userInfoStore.updateData { it.toBuilder().clear().build() } }
    }

    /** Logs [phone] in by SMS code through LoginManager; with [sex] set, also registers it. */
    fun logIn(phone: String, sex: Int? = null, birthday: String = "2000-05-03 00:00:00") {
        logOut()
        runBlocking { app.getApi().sendSmsCode(phone) }
        var code: Int? = null
        LoginManager.shared.login(phone, value = backend.smsCodeFor(phone)!!) { c, _ -> code = c }
        idleUntil { code == 0 }
        if (sex == null) return
        code = null
        LoginManager.shared.updateUserInfo(birthday = birthday, sex = sex) { c, _, _ -> code = c }
        idleUntil { code == 0 }
    }

    /** One-click login ready: consent given, the stand-in SDK initialised for this SIM. */
    fun oneClickReady(sim: String) {
        consent(true)
        JVerificationInterface.setSimNumber(sim)
        JVerificationLogin.initResult.value = JVerificationLogin.initValue
        app.initLogin()
        idleUntil { JVerificationLogin.initResult.value == JVerificationLogin.initSuccess }
    }

    /** Runs [block] with [api] as the app's API client (null: the app builds a new one). */
    fun withApi(api: Api?, block: () -> Unit) {
        val field = Api.Companion::class.java.getDeclaredField("api").apply { isAccessible = true }
        val saved = field.get(null)
        field.set(null, api)
        try { block() } finally { field.set(null, saved) }
    }

    /** Runs [block] while every backend request throws, as a timed-out call does. */
    fun offline(block: () -> Unit) =
        withApi(Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, _, _ ->
            throw SocketTimeoutException("timeout")
        } as Api, block)

    /** MainActivity with the Mine tab selected. */
    fun mineTab(): Pair<MainActivity, FragmentMine> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigationView.selectedItemId = R.id.navigation_mine
        idleUntil { main.mineFragment.isResumed }
        return main to main.mineFragment as FragmentMine
    }

    /** Taps a button of the MessageDialogFragment shown in [activity]. */
    fun answerDialog(activity: FragmentActivity, buttonId: Int) {
        idleUntil { activity.supportFragmentManager.findFragmentByTag("MyAlertDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("MyAlertDialogFragment") as MessageDialogFragment
        dialog.requireView().findViewById<View>(buttonId).performClick()
    }

    /** The activities started since the last call, by class name (most recent first). */
    fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
}

/** Records the account events posted on the app's EventBus. */
class EventLog {
    val events = mutableListOf<Any>()
    @Subscribe fun on(e: LoginSuccessEvent) { events += e }
    @Subscribe fun on(e: RegisterSuccessEvent) { events += e }
    @Subscribe fun on(e: LogoutSuccessEvent) { events += e }
}
