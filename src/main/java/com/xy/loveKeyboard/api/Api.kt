/*
 * Builds one shared Retrofit client for the keyboard backend and declares its endpoints as suspend
 * functions that return a Repo wrapping each payload type. getInstance creates the client lazily
 * on first use. Every call then passes through three custom interceptors and a logging
 * interceptor, and Gson maps the reply into the declared type. The nested data classes carry AI
 * reply styles and messages, VIP products and payment orders. Callers get the instance directly or
 * through the Context.getApi extension.
 */
package com.xy.loveKeyboard.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.xy.loveKeyboard.api.interceptor.HttpErrorHandlerInterceptor
import com.xy.loveKeyboard.api.interceptor.ToastHandlerInterceptor
import com.xy.loveKeyboard.api.interceptor.TokenInterceptor
import com.xy.loveKeyboard.login.LoginInfo
import com.xy.loveKeyboard.login.UserInfo
import com.xy.loveKeyboard.utils.Logger
import com.xy.loveKeyboard.utils.getDeviceId
import com.xy.loveKeyboard.utils.getRandStr
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface Api {
    companion object {
        private const val BASE_URL = "https://test-api.example/keyboard/kb-web-api/"

        /**
         * Volatile makes the instance written inside the lock visible to threads that read api
         * without taking the lock in getInstance.
         */
        @Volatile
        private var api: Api? = null

        /**
         * Uses default Gson settings with no naming policy, so JSON keys must match property names
         * unless a SerializedName annotation says otherwise.
         */
        private fun buildGson(): Gson {
            return GsonBuilder()
                .create()
        }

        private fun create(): Api {
            // Sends OkHttp's log lines to Logger.logError, so every request and response line is
            // logged at error level.
            val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Logger.logError("HttpLoggingInterceptor", message)
                }
            }).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            // Application interceptors run in the order they are added on the way out and in
            // reverse on the way back. The logging interceptor is added last, so it sees the
            // request after the other three have acted on it and sees the response first. The 60 s
            // callTimeout limits the whole call, so connect and read time together cannot go past
            // it.
            val client = OkHttpClient.Builder()
                .addInterceptor(TokenInterceptor())
                .addInterceptor(ToastHandlerInterceptor())
                .addInterceptor(HttpErrorHandlerInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            // If the system property keyboard.api.baseUrl is set, it replaces BASE_URL. Retrofit
            // requires the base URL to end in "/", so relative paths such as "index/login" are
            // appended under it.
            val api = Retrofit.Builder()
                .baseUrl(System.getProperty("keyboard.api.baseUrl", BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build()
                .create(Api::class.java)
            return api
        }

        /**
         * Uses double-checked locking. The first null check skips the lock once the client exists.
         * The second check, inside the lock, ensures that two threads racing past the first check
         * build only one client.
         */
        fun getInstance(): Api {
            api?:synchronized(this) {
                api?:run {
                    api = create()
                }
            }
            // When create returns, api is set. If create throws, the exception propagates and api
            // stays null, so the next call tries again.
            return api!!
        }
    }

    //发送验证码
    @POST("index/sendSmsCode")
    @FormUrlEncoded
    suspend fun sendSmsCode(
        @Field("phone") phone: String,
        @Field("ticket") ticket: String = "",
        @Field("randstr") randstr: String = getRandStr()
    ): Repo<Any>

    //登录
    @POST("index/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("phone") phone: String,
        @Field("loginType") loginType: Int = 1,//登录方式
        @Field("smsCode") smsCode: String = "",
        @Field("deviceType") deviceType: String = "android",//设备类型
        @Field("deviceId") deviceId: String = getDeviceId(),
        @Field("jiguangToken") jiguangToken: String = "",
    ): Repo<LoginInfo>

    @GET("index/ping")
    suspend fun ping(): Repo<Map<String, Any>>

    //获取用户信息
    @GET("user/getUserInfo")
    suspend fun getUserInfo(): Repo<UserInfo>

    //修改用户信息
    @FormUrlEncoded
    @POST("user/UpdateUserInfo")
    suspend fun updateUserInfo(
        @Field(value = "nickName", encoded = true) nickName: String? = null,
        @Field(value = "birthday", encoded = true) birthday: String? = null,
        @Field(value = "sex", encoded = true) sex: Int? = null,
    ): Repo<UserInfo>

    /**
     * The title property is filled from the JSON key "replyStyle". The Repo result is declared
     * nullable.
     */
    @GET("AiMessage/getReplyStyles")
    suspend fun getAiReplyStyles() :Repo<List<AiStyle>>?
    data class AiStyle(
        var id :Long,
        @SerializedName("replyStyle")
        var title: String,
        var isNeedVip: Int,
        var sort: Int,
        var iconUrl: String?
    ) : Serializable

    @POST("AiMessage/getReplyMessage")
    @FormUrlEncoded
    suspend fun getReplyMessage(@Field("style") style: String, @Field("message") message: String):Repo<AiReplyMessage>?
    data class AiReplyMessage(val replys: List<String>?) : Serializable

    /**
     * showPrice is in fen, as its comment states, and getDiscountPriceYuan treats discountPrice
     * the same way.
     */
    data class VipProduct(
        val id: Long,
        val productName: String,
        val showPrice: Long,//以分为单位
        val discountPrice: Long,
        val appleProductId: String,
        val defaultSelected: Int,
        val isHotPay: Int,   //是否热门
        val isLimitPay: Int,
        var remainingPayTimeSec: Long,
        val sort: Int
    ) : Serializable {
        /**
         * Dividing by 100.0 keeps the fraction that Long division would drop; for example, 1999
         * becomes 19.99 and then 19.99f.
         */
        fun getPriceYuan() = (showPrice / 100.0).toFloat()
        fun getDiscountPriceYuan() = (discountPrice / 100.0).toFloat()
    }
    @GET("product/list")
    suspend fun vipProductList(): Repo<List<VipProduct>>?

    @POST("order/createAndPayOrder")
    @FormUrlEncoded
    suspend fun createAndPayOrder(@Field("productId") productId: Long, @Field("payChannle") payChannle: Int): Repo<VipOrder>

    /**
     * Gson fills fields by reflection, so a key missing from the JSON can leave a property
     * declared non-null holding null.
     */
    data class VipOrder(
        val alPayOrderSignBody: String, //  支付宝支付签名数据
        val weCahtSingVo : WXVipOrder?,     // 微信支付签名
        val payChannel: Int,
    ) : Serializable

    /**
     * "package" is a Kotlin keyword, so the JSON key of that name is mapped to packageName.
     */
    data class WXVipOrder(
        val appid: String, //    微信分配的公众号ID
        val partnerid: String, //    微信支付分配的商户号
        val prepayid: String, //  微信返回的支付交易会话ID
        @SerializedName("package")
        val packageName : String, //  扩展字段
        val noncestr : String, // 随机字符串
        val sign: String,    //    签名
        val timestamp : Long, // 时间截
    ) : Serializable

    //zhi fu bao gei de dan ju
    @POST("order/aliPayCallback")
    @FormUrlEncoded
    suspend fun aliPayCallback(@Field("sign") sign :String) : Repo<Any>

    //wei xin  gei de dan ju
    @POST("order/weChatPayCallback")
    @FormUrlEncoded
    suspend fun weChatPayCallback(@Field("sign") sign :String) : Repo<Any>

    @GET("user/userLogOff")
    suspend fun deleteAccount() : Repo<Any>
}

/**
 * The receiver Context is not used; every call returns the same singleton as Api.getInstance.
 */
fun Context.getApi(): Api {
    return Api.getInstance()
}
