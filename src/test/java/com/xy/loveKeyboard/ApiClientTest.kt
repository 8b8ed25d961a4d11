/*
 * Checks the app's HTTP layer: one interceptor adds identity headers, one turns a non-zero
 * business code into a toast, and one turns HTTP failures into code 520. Each interceptor is
 * tested alone through [call]. It builds an OkHttp client whose second interceptor answers in
 * place of the network, so the test can capture the request the interceptor forwards and parse the
 * reply it rewrites into a Repo. The first test goes through the app's own API instead, both
 * before and after logging in. TestBackend.startApp() runs before each test.
 */
package com.xy.loveKeyboard

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.xy.loveKeyboard.Kit.app
import com.xy.loveKeyboard.Kit.idleUntil
import com.xy.loveKeyboard.api.Repo
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.api.interceptor.HttpErrorHandlerInterceptor
import com.xy.loveKeyboard.api.interceptor.ToastHandlerInterceptor
import com.xy.loveKeyboard.api.interceptor.TokenInterceptor
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.utils.getUserAgent
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @Before
    fun setUp() {
        TestBackend.startApp()
    }

    /** Runs a request through [interceptor]; [answer] stands where the network would be. */
    private fun call(interceptor: Interceptor, answer: (Request) -> Response): Repo<*> {
        // Interceptors run in the order they are added, so [interceptor] sees the request first,
        // and the lambda ends the chain with the made-up response without calling proceed.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { answer(it.request()) }.build()
        // The URL is never contacted; the "okhttp" User-Agent is set so a test can check that the
        // interceptor replaces it rather than adding a second one.
        val request = Request.Builder().url("http://127.0.0.1:9/x").header("User-Agent", "okhttp").build()
        // The interceptor's output is read as JSON into Repo, so the assertions see code, message
        // and data as the app would.
        return Gson().fromJson(client.newCall(request).execute().body!!.string(), Repo::class.java)
    }

    /**
     * Every fake response carries the message "Not Found" whatever its code; the 404 case expects
     * exactly that text to come back as the 520 message.
     */
    private fun answer(request: Request, code: Int, body: String) = Response.Builder().request(request)
        .protocol(Protocol.HTTP_1_1).code(code).message("Not Found").body(body.toResponseBody(null)).build()

    @Test
    fun apiSendsTokenOnceLoggedInAndToastsTheNotLoggedInAnswer() {
        // While logged out, the ping is expected to come back with code 1 and no data, and the
        // toast appears asynchronously, hence idleUntil.
        Kit.logOut()
        val refused = runBlocking { app.getApi().ping() }
        assertEquals(1, refused.code)
        assertNull(refused.data)
        idleUntil { ShadowToast.getTextOfLatestToast() == "未登录或登录已失效，请重新登录" }

        // After logging in, the same call returns code 0 and echoes the stored user's uid.
        Kit.logIn("13400000001")
        val ping = runBlocking { app.getApi().ping() }
        assertEquals(0, ping.code)
        assertEquals(LoginManager.shared.loginUserInfo.uid, ping.data!!["uid"])
    }

    @Test
    fun tokenInterceptorSendsDeviceAndAppHeadersTheTokenAndOneUserAgent() {
        Kit.setToken("token-1")
        var sent: Request? = null
        // The answer lambda captures the request exactly as TokenInterceptor passed it on.
        call(TokenInterceptor()) { sent = it; answer(it, 200, "{}") }
        val headers = sent!!.headers
        assertEquals(DeviceUtils.getUniqueDeviceId(), headers["device-id"])
        assertEquals(DeviceUtils.getUniqueDeviceId(), headers["imei"])
        assertEquals("android", headers["app-platform"])
        assertEquals("token-1", headers["x-access-token"])
        // values() rather than get() shows the incoming "okhttp" User-Agent was replaced and not
        // joined by a second one.
        assertEquals(listOf(getUserAgent()), headers.values("User-Agent"))
    }

    @Test
    fun toastHandlerToastsNonZeroCodeAndClearsData() {
        // Code 3 is non-zero, so the interceptor should keep the code, drop data and toast the
        // message.
        val repo = call(ToastHandlerInterceptor()) { answer(it, 200, """{"code":3,"message":"次数已用完","data":{"a":1}}""") }
        assertEquals(3, repo.code)
        assertNull(repo.data)
        idleUntil { ShadowToast.getTextOfLatestToast() == "次数已用完" }
    }

    @Test
    fun httpErrorsAndExceptionsBecomeCode520WithTheirMessage() {
        var closed = false
        // This source records close(), so the test can check that the interceptor closes the 404
        // response it discards.
        val body = object : ForwardingSource(Buffer().writeUtf8("gone")) {
            override fun close() { closed = true }
        }.buffer().asResponseBody(null, 4)
        val notFound = call(HttpErrorHandlerInterceptor()) { answer(it, 404, "").newBuilder().body(body).build() }
        assertEquals(520 to "Not Found", notFound.code to notFound.message)
        assertTrue("the replaced response is closed", closed)
        // An IOException thrown where the network would answer is expected to be caught and
        // reported under code 520 with its own message.
        val failed = call(HttpErrorHandlerInterceptor()) { throw IOException("connection reset") }
        assertEquals(520 to "connection reset", failed.code to failed.message)
    }
}
