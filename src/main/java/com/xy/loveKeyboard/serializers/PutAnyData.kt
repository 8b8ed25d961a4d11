/*
 * Dispatches an untyped value by runtime class to the matching typed put function on the IO
 * dispatcher, returning the updated Preferences.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 存入任意值
 * @param value Any
 * @param key String
 * @throws IllegalArgumentException
 */
internal suspend fun SettingsPreferencesDataStore.putData(value: Any, key: String): Preferences = withContext(
    Dispatchers.IO) {
    // For example, 5 goes to putIntData and 5L goes to putLongData.
    return@withContext when (value) {
        is Int -> putIntData(key, value)
        is Long -> putLongData(key, value)
        is String -> putStringData(key, value)
        is Boolean -> putBooleanData(key, value)
        is Float -> putFloatData(key, value)
        is Double -> putDoubleData(key, value)
        else -> {
            // Other types, such as lists, throw before anything is written.
            throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
    }
}
