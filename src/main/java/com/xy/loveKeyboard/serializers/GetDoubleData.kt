package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.c_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Returns one snapshot via first(); later store changes are not observed.
 */
internal suspend fun getDoubleData(key: String, defaultValue: Double): Double {
    return SettingsPreferencesDataStore.dataStore.b().map { prefs ->
        prefs.c(c_2.b(key)) ?: defaultValue
    }.first()
}
