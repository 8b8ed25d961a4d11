/*
 * Reads one stored float setting, returning defaultValue when the key is absent.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getFloatData(key: String, defaultValue: Float): Float {
    // The flow is read once via first(), giving the value current at call time.
    return SettingsPreferencesDataStore.dataStore.data.map { prefs ->
        prefs[floatPreferencesKey(key)] ?: defaultValue
    }.first()
}
