/*
 * Adds device-id, platform, version, channel and identifier headers to every request and swaps in
 * the app's User-Agent. It also attaches the stored access token when one exists. The token is
 * read synchronously on the calling OkHttp thread.
 */
package com.xy.loveKeyboard.api.interceptor

import com.blankj.utilcode.util.DeviceUtils
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.serializers.tokenFlow
import com.xy.loveKeyboard.utils.getChannel
import com.xy.loveKeyboard.utils.getUserAgent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks until tokenFlow emits once or completes. An empty flow or a null token sends the
        // request without x-access-token.
        val token = runBlocking {
            DemoApplication.getContext().tokenFlow.firstOrNull()?.token
        }
        val request = chain.request().newBuilder()
            .addHeader("device-id", DeviceUtils.getUniqueDeviceId())
            .addHeader("app-platform", "android")
            .addHeader("app-version", "1.0.0")
            .addHeader("channel", getChannel())
            .addHeader("oaid", DeviceUtils.getUniqueDeviceId())
            .addHeader("hwOaid", DeviceUtils.getUniqueDeviceId())
            .addHeader("imei", DeviceUtils.getUniqueDeviceId())
        // addHeader appends rather than replacing, so removing first leaves a single User-Agent
        // value.
        request.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent())
        return if (token != null) {
            chain.proceed(request.addHeader("x-access-token", token).build())
        } else {
            chain.proceed(request.build())
        }
    }

}
