/*
 * Single shared helper that loads AI reply styles and AI reply suggestions from the app's API on
 * IO-dispatcher coroutines. fetchAiStyles saves the fetched style list to shared preferences as
 * JSON and keeps it in memory, where aiStyles exposes it to every caller of sharedInstance.
 * fetchAiReply sends a style's title with a message and passes the code, message and replies to a
 * callback on the main thread.
 */
package com.xy.loveKeyboard.floating

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.api.requestOr520
import com.xy.loveKeyboard.api.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/// 浮动窗口工具类
class FloatingUtil {

    /// AI 回复样式
    var styles: List<Api.AiStyle>? = null

    val aiStyles: List<Api.AiStyle>?
        get() = styles

    /// 刷新 AI 回复样式数据
    fun fetchAiStyles() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repo = DemoApplication.instance.getApi().getAiReplyStyles()
                // A failed or empty response leaves both the cached JSON and the in-memory styles
                // unchanged.
                if (repo?.isSuccess == true && repo.data != null) {
                    SPStaticUtils.put(
                        AI_REPLY_STYLES_KEY,
                        gson.toJson(repo.data)
                    )
                    styles = repo.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /// 刷新 AI 回复消息
    fun fetchAiReply(
        style: Api.AiStyle,
        message: String,
        completion: ((Int, String, List<String>?) -> Unit)? = null
    ) {
        // A request that throws is reported as code 520, like the client's own network errors.
        GlobalScope.launch(Dispatchers.IO) {
            val repo = requestOr520 {
                DemoApplication.instance.getApi()
                    .getReplyMessage(style = style.title, message = message)
            }
            val replys = if (repo?.isSuccess == true && repo.data != null) {
                // On success a missing reply list becomes empty, while failure passes null, so
                // callers can tell the two apart.
                repo.data!!.replys ?: emptyList()
            } else null

            withContext(Dispatchers.Main) {
                // A null response is reported as code 520 with an empty message.
                completion?.invoke(repo?.code ?: 520, repo?.message ?: "", replys)
            }
        }
    }

    companion object {
        const val AI_REPLY_STYLES_KEY = "floating_ai_styles_data"
        private val INSTANCE = FloatingUtil()
        private val gson = Gson()

        @JvmStatic
        val sharedInstance: FloatingUtil
            get() = INSTANCE
    }

}
