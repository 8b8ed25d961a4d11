package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

/**
 * 存入Boolean
 * @param key String
 * @param value Boolean
 * @return Preferences
 */
internal suspend fun SettingsPreferencesDataStore.putBooleanData(key: String, value: Boolean): Preferences =
    dataStore.edit { preferences ->
        preferences[booleanPreferencesKey(key)] = value
    }
