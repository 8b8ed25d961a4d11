/*
 * Reads one stored double setting, returning defaultValue when the key is unset.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getDoubleData(key: String, defaultValue: Double): Double {
    // first() takes one snapshot and stops collecting, so later changes aren't seen.
    return SettingsPreferencesDataStore.dataStore.data.map { prefs ->
        prefs[doublePreferencesKey(key)] ?: defaultValue
    }.first()
}
