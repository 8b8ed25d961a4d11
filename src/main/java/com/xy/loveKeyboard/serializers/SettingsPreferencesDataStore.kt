/*
 * Stores and reads app settings in the Preferences DataStore file named "settings", presenting
 * suspend DataStore calls as blocking calls. The generic putData and getData choose a typed
 * preference key from the runtime type of the value or default, then hand off to a typed helper.
 * Each write goes through DataStore edit, and each read takes the first snapshot of the data flow.
 * The string constants at the end are the key names that callers pass in.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.xy.loveKeyboard.DemoApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Provides settings storage via DataStore.
 */
object SettingsPreferencesDataStore {
    /**
     * The preferencesDataStore delegate needs a Context receiver, so every DemoApplication access
     * gets the same DataStore for "settings".
     */
    val DemoApplication.keyValueStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
    /**
     * Reads DemoApplication.instance when the object is first initialised, so it must already be
     * set before anything in this object is used.
     */
    val dataStore: DataStore<Preferences> = DemoApplication.instance.keyValueStore


    /**
     * edit runs the lambda on a mutable copy and suspends until the change is committed.
     */
    internal suspend fun putStringData(key: String, data: String) = dataStore.edit {
        it[stringPreferencesKey(key)] = data
    }

    /**
     * Private, so booleans can only be stored through putData.
     */
    private suspend fun putBooleanData(key: String, data: Boolean) = dataStore.edit {
        it[booleanPreferencesKey(key)] = data
    }

    internal suspend fun putIntData(key: String, data: Int) = dataStore.edit {
        it[intPreferencesKey(key)] = data
    }

    internal suspend fun putDoubleData(key: String, data: Double) = dataStore.edit {
        it[doublePreferencesKey(key)] = data
    }

    internal suspend fun putLongData(key: String, data: Long) = dataStore.edit {
        it[longPreferencesKey(key)] = data
    }

    internal suspend fun putFloatData(key: String, data: Float) = dataStore.edit {
        it[floatPreferencesKey(key)] = data
    }

    // 存储数据类型
    fun <T> putData(key: String, value: T) {
        // Blocks the calling thread until the write finishes.
        runBlocking {
            // The branch is chosen by runtime type: putData("k", 3) stores an Int key,
            // putData("k", 3f) a Float key, and a null value falls to else.
            when (value) {
                is Int -> putIntData(key, value)
                is Long -> putLongData(key, value)
                is String -> putStringData(key, value)
                is Boolean -> putBooleanData(key, value)
                is Float -> putFloatData(key, value)
                is Double -> putDoubleData(key, value)
                else -> {
                    // Thrown inside runBlocking, so it reaches the caller of putData.
                    throw IllegalArgumentException(
                        "This type cannot be saved to the Data Store"
                    )
                }
            }
        }
    }

    // 获取int数据
    private fun getIntData(key: String, defaultValue: Int = 0): Int = runBlocking {
        // first() takes the current snapshot and stops collecting, so this returns a single value
        // rather than observing changes.
        dataStore.data.map {
            it[intPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取string数据
    private fun getStringData(key: String, defaultValue: String? = null): String? = runBlocking {
        // Unlike the other readers, a missing key yields null by default.
        dataStore.data.map {
            it[stringPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取long数据
    private fun getLongData(key: String, defaultValue: Long = 0L): Long = runBlocking {
        dataStore.data.map {
            it[longPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取Float数据
    private fun getFloatData(key: String, defaultValue: Float = 0f): Float = runBlocking {
        dataStore.data.map {
            it[floatPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取Boolean数据
    private fun getBooleanData(key: String, defaultValue: Boolean = false): Boolean = runBlocking {
        dataStore.data.map {
            it[booleanPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取Double数据
    private fun getDoubleData(key: String, defaultValue: Double = 0.0): Double = runBlocking {
        dataStore.data.map {
            it[doublePreferencesKey(key)] ?: defaultValue
        }.first()
    }

    // 获取数据类型
    fun <T> getData(key: String, defaultValue: T): T {
        // The default's runtime type picks the key type. For example, getData("x", false) returns
        // false when "x" is absent, and a null default throws.
        val res: Any? = when (defaultValue) {
            is Int -> getIntData(key, defaultValue)
            is Long -> getLongData(key, defaultValue)
            is String -> getStringData(key, defaultValue)
            is Boolean -> getBooleanData(key, defaultValue)
            is Float -> getFloatData(key, defaultValue)
            is Double -> getDoubleData(key, defaultValue)
            else -> {
                throw IllegalArgumentException(
                    "This type cannot be saved to the Data Store"
                )
            }
        }
        // T is erased, so this cast is unchecked and relies on the branch returning the same type
        // as defaultValue.
        @Suppress("UNCHECKED_CAST")
        return res as T
    }

    // 清除存储
    fun clearData() = runBlocking {
        // Removes every key in the store, including all of the named keys below.
        dataStore.edit {
            it.clear()
        }
    }

    /* Keys所有字段 */

    const val publicKey = "p_u_b_d_e_l_i_c_w_e_y"           // 共钥
    /**
     * Key names must not collide across types, because each one is paired with a typed key at the
     * call site.
     */
    const val lastTimeShowDialogKey = "lastTimeShowDialogKey"
    const val ivKey = "p_u_b_d_e_l_i_c_w_e_y_i_v"           // IV共钥
    const val lastTimeShowConfigVipCountDown =
        "lastTimeShowConfigVipCountDown"        // 配置倒计时
    const val canShowInputUserInfoDialogKey =
        "canShowInputUserInfoDialog"        // 是否展示填写用户信息Dialog
    const val lastTimeShowFriendNearbyRequestLocation =
        "lastTimeShowFriendNearbyRequestLocation"       // 上次显示好友附近申请地理权限
    const val lastTimeShowMomentsNearbyRequestLocation =
        "lastTimeShowMomentsNearbyRequestLocation"      // 上次显示动态附近申请地理权限
    /**
     * These four keys hold device identity strings and are read back with a String default.
     */
    const val DEVICEID = "DEVICEID"              // 存储唯一设备id
    const val MANUFACTURER = "MANUFACTURER"          // 存储生产厂商
    const val BRAND = "BRAND"                 // 存储brand
    const val MODEL = "MODEL"                 // 存储model
    const val hasClickIKnowMomentsPublishTimeBefore =
        "hasClickIKnowMomentsPublishTimeBefore"// 是否点击过『我知道了（关于动态发布时间）』
    /**
     * Holds a flag that decides whether a dialog is shown, so read it with a Boolean default.
     */
    const val canShowTabWomenRealAuthDialogKey =
        "canShowTabWomenRealAuthDialogKey"// 是否展示TabWomenDialog

}
