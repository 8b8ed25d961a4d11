/*
 * Reads one stored String by key on the IO dispatcher; an absent key yields the default.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * 读取String
 * @param key String
 * @param default String
 * @return String
 */
internal suspend fun SettingsPreferencesDataStore.getStringData(key: String, default: String): String = withContext(
    Dispatchers.IO) {
    // Only the first emitted snapshot is read; the flow isn't kept open.
    return@withContext dataStore.data
        .map { preferences ->
            preferences[stringPreferencesKey(key)] ?: default
        }.first()
}
