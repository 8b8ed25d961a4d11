/*
 * Reads one stored Long by key on the IO dispatcher, returning the default when the key is absent.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * 读取Long
 * @param key String
 * @param default Long
 * @return Long
 */
internal suspend fun SettingsPreferencesDataStore.getLongData(key: String, default: Long): Long = withContext(
    Dispatchers.IO) {
    // first() takes one current snapshot, so later edits aren't awaited.
    return@withContext dataStore.data
        .map { preferences ->
            preferences[longPreferencesKey(key)] ?: default
        }.first()
}
