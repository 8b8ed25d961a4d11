package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.c_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads once then stops collecting; a null lookup yields defaultValue.
 */
internal suspend fun getIntData(key: String, defaultValue: Int): Int {
    return SettingsPreferencesDataStore.dataStore.b().map { prefs ->
        prefs.c(c_2.d(key)) ?: defaultValue
    }.first()
}
