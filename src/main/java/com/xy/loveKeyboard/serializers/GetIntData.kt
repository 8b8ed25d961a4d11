/*
 * Reads one stored int setting, falling back to defaultValue when unset.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getIntData(key: String, defaultValue: Int): Int {
    // first() suspends until one snapshot arrives, then returns without watching for updates.
    return SettingsPreferencesDataStore.dataStore.data.map { prefs ->
        prefs[intPreferencesKey(key)] ?: defaultValue
    }.first()
}
